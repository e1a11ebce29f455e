package com.android.internal.os.storage;

import android.content.ComponentName;

/**
 * Stand-in for the reader device's storage formatter service, which stock Android lacks: the
 * action and component that ask it to format a volume. Nothing is formatted on the host.
 */
public class ExternalStorageFormatter {

    public static final String FORMAT_ONLY = "com.android.internal.os.storage.FORMAT_ONLY";

    public static final ComponentName COMPONENT_NAME =
            new ComponentName("android", ExternalStorageFormatter.class.getName());
}

package com.lorvoro.view;

import android.view.View;
import android.widget.RemoteViews;

import device.SystemBar;

public class NookView {

    public static final int SYSTEM_UI_FLAG_HIDE_STATUSBAR = 0x00000008;
    public static final int SYSTEM_UI_FLAG_HIDE_SYSTEMBAR = 0x00000004;
    public static final int SYSTEM_UI_FLAG_HIDE_STATUS_AND_SYSTEM_BAR = 0x0000000C;

    /**
     * Turn on/off the system UI (status bar and system bar).
     */
    public static void setSystemUiVisibility(View incoming, int flags) {
        incoming.setSystemUiVisibility(flags);
    }

    /**
     * Send the remoteviews to be displayed as system bar extras.
     */
    public static void setSystemUiExtras(View incoming, RemoteViews views) {
        SystemBar.setExtras(views);
    }
}

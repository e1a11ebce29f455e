package android.util;

import android.os.Build;

/**
 * Stand-in for the reader device's DeviceManagerUtility, which stock Android lacks. It answers
 * from the host's build: a device made by "BN" is the maker's own device.
 */
public class DeviceManagerUtility {

    public boolean isBarnesNobleDevice() {
        return "BN".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

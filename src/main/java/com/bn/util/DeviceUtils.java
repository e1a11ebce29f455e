/*
 * Answers a device-type check by delegating to one DeviceManagerUtility instance created at class
 * load.
 */
package com.bn.util;

import android.util.DeviceManagerUtility;

public class DeviceUtils
{
    private static DeviceManagerUtility dmu = new DeviceManagerUtility();
    public static boolean isBNDevice()
    {
        return dmu.isBarnesNobleDevice();
    }
}

package com.bn.util;

import android.util.Log;

import java.io.FileInputStream;
import java.util.Properties;

public class Build {

    private Build() {
    }

    static final Properties prop = new Properties();
    static final String acclaim_build_prop = "ro.product.bn.devicefamily";
    public static final String UNKNOWN = "unknown";

    static {

        // Read once at class load. If the file can't be read, prop stays empty, DEVICE_FAMILY
        // becomes UNKNOWN and isMicSupported returns false.
        try {
            prop.load(new FileInputStream("/system/build.prop"));
        } catch (Exception e) {
            Log.e(Build.class.getName(), "Unable to retrieve property from build.prop");
        }
    }

    public static final String DEVICE_FAMILY =
            prop.getProperty(acclaim_build_prop, UNKNOWN);

    /**
     * True only when the device family property equals acclaim, ignoring case.
     */
    public static final boolean isMicSupported()
    {
        if(prop.getProperty(acclaim_build_prop)==null)
        {
            return false;
        }
        else if(prop.getProperty(acclaim_build_prop).equalsIgnoreCase("acclaim")) {

            return true;
        }
        else {
            return false;
        }

    }
}

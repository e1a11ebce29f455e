/*
 * Exposes device build values. The device family comes from /system/build.prop, loaded once into a
 * Properties object at class load, while every other value is a system property read through
 * SystemProperties with UNKNOWN as the fallback. A failed file read is only logged, leaving the
 * properties empty, so the device family becomes UNKNOWN and isMicSupported returns false.
 */
package com.bn.util;

import android.os.SystemProperties;
import android.util.Log;

import java.io.FileInputStream;
import java.util.Properties;

public class Build {

    /**
     * Private so the class is used only through its static members.
     */
    private Build() {
    }

    static final Properties prop = new Properties();
    static final String acclaim_build_prop = "ro.product.bn.devicefamily";
    public static final String UNKNOWN = "unknown";

    static {

        // Runs before DEVICE_FAMILY below because static initializers execute in source order;
        // moving that field above this block would read an empty Properties.
        try (FileInputStream in = new FileInputStream("/system/build.prop")) {
            prop.load(in);
        } catch (Exception e) {
            Log.e(Build.class.getName(), "Unable to retrieve property from build.prop");
        }
    }

    public static final String DEVICE_FAMILY =
            prop.getProperty(acclaim_build_prop, UNKNOWN);

    /**
     * True only when the device-family entry exists and equals "acclaim" ignoring case; it rereads
     * the properties loaded from the file, not SystemProperties.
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

    /**
     * The reader's build values. Each is read from one ro.* system property, and is UNKNOWN when
     * that property is unset. The fields are read once at class load, the getters on every call.
     */
    public static final String NOOK_LOCALE_LANGUAGE = getLanguage();
    public static final String NOOK_LOCALE_REGION = getRegion();
    public static final String NOOK_VENDOR = getVendor();
    public static final String NOOK_CODE = getCode();
    public static final String NOOK_CARRIER = getCarrier();
    public static final String NOOK_DISTRIBUTOR = getDistributor();
    public static final String NOOK_VERSION = getVersion();

    public static String getLanguage() {
        return getNookProperty("ro.nook.locale.language");
    }

    public static String getRegion() {
        return getNookProperty("ro.nook.locale.region");
    }

    public static String getVendor() {
        return getNookProperty("ro.nook.vendor");
    }

    public static String getCode() {
        return getNookProperty("ro.nook.code");
    }

    public static String getCarrier() {
        return getNookProperty("ro.nook.carrier");
    }

    public static String getDistributor() {
        return getNookProperty("ro.nook.distributor");
    }

    public static String getVersion() {
        return getNookProperty("ro.nook.version");
    }

    public static String getCustomerCareUrl() {
        return getNookProperty("ro.nook.customercare.url");
    }

    public static String getCustomerCareNumber() {
        return getNookProperty("ro.nook.customercare.number");
    }

    public static String getCustomerCareEmail() {
        return getNookProperty("ro.nook.customercare.email");
    }

    public static String getCustomerCareSwUpdateUrl() {
        return getNookProperty("ro.nook.customercare.swupdateurl");
    }

    public static String getCustomerCareWifiUrl() {
        return getNookProperty("ro.nook.customercare.wifiurl");
    }

    public static String getCorAtRegistration() {
        return getNookProperty("ro.nook.cor_at_registration");
    }

    /**
     * Reads the live system property on each call, so unlike the fields above it reflects changes
     * made after class load.
     */
    public static String getNookProperty(String name) {
        return SystemProperties.get(name, UNKNOWN);
    }
}

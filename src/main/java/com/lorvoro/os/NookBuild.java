package com.lorvoro.os;

import com.bn.util.Build;
import android.os.SystemProperties;

/**
 * Information about the current NOOK build, extracted from system properties.
 */
public class NookBuild {
    
    /**
     * Ends with a slash so file names can be appended directly.
     */
    public static final String NOOK_CUSTOMIZATION_DIR = "/system/etc/cust/";
    
    /**
     * Ends with a slash so file names can be appended directly.
     */
    public static final String NOOK_CLOUD_ASSETS_DIR = "/data/cloud_assets/";
    
    /**
     * Value reported by Build when a property is not defined.
     */
    public static final String NOOK_DEFAULT_PROPERTY = "unknown";
    
    /**
     * Vendor code of the default build.
     */
    public static final String NOOK_BN_VENDOR = "BN2";
    
    /**
     * Carrier of choice in case none is defined in the build.
     */
    public static final String NOOK_DEFAULT_CARRIER = "ATT";
    
    /**
     * Language used in case none is defined in the build.
     */
    public static final String NOOK_DEFAULT_LOCALE_LANGUAGE = "en";

    /**
     * Region used in case none is defined in the build.
     */
    public static final String NOOK_DEFAULT_LOCALE_REGION = "US";

    /**
     * Vendor used by default.
     */
    public static final String NOOK_DEFAULT_VENDOR = "BN2";

    /**
     * Code used by default if no code is specified in the build.
     */
    public static final String NOOK_DEFAULT_CODE = "bn";

    /**
     * Distributor used by default.
     */
    public static final String NOOK_DEFAULT_DISTRIBUTOR = "BN";

    /**
     * Version used by default.
     */
    public static final String NOOK_DEFAULT_VERSION = "TBD";

    /**
     * Category of registration used by default.
     */
    public static final String NOOK_DEFAULT_COR_AT_REGISTRATION = NOOK_DEFAULT_PROPERTY;

    /**
     * Customer care website used by default.
     */
    public static final String NOOK_DEFAULT_CUSTOMER_CARE_URL = 
        "http://www.reader.example/support";

    /**
     * Customer care telephone number used by default.
     */
    public static final String NOOK_DEFAULT_CUSTOMER_CARE_TEL = NOOK_DEFAULT_PROPERTY;

    /**
     * Customer care e-mail used by default.
     */
    public static final String NOOK_DEFAULT_CUSTOMER_CARE_EMAIL = null;

    /**
     * Customer care web site software update url used by default.
     */
    public static final String NOOK_DEFAULT_CUSTOMER_CARE_SW_UPDATE_URL =
            "http://www.reader.example/hd/update";

    /**
     * Customer care web site wifi pages used by default.
     */
    public static final String NOOK_DEFAULT_CUSTOMER_CARE_WIFI_URL =
            "http://www.reader.example/wifi";

    /**
     * Language information from build. 
     */
    public static final String NOOK_LOCALE_LANGUAGE =
        getString(Build.NOOK_LOCALE_LANGUAGE, NOOK_DEFAULT_LOCALE_LANGUAGE);

    /**
     * Region information from build. 
     */
    public static final String NOOK_LOCALE_REGION =
        getString(Build.NOOK_LOCALE_REGION, NOOK_DEFAULT_LOCALE_REGION);

    /**
     * Factory region information from build. This is the build-default region,
     * used as the fallback for {@link #getRegion()}.
     */
    private static final String NOOK_BUILD_REGION = SystemProperties.get("ro.product.local.region", "US");
    
    /**
     * Vendor information from build. 
     */
    public static final String NOOK_VENDOR =
        getString(Build.NOOK_VENDOR, NOOK_DEFAULT_VENDOR);
    
    /**
     * Code information from build. 
     */
    public static final String NOOK_CODE =
        getString(Build.NOOK_CODE, NOOK_DEFAULT_CODE);
    
    /**
     * Carrier information from build. 
     */
    public static final String NOOK_CARRIER =
        getString(Build.NOOK_CARRIER, NOOK_DEFAULT_CARRIER);

    /**
     * Distributor information from build. 
     */
    public static final String NOOK_DISTRIBUTOR = 
        getString(Build.NOOK_DISTRIBUTOR, NOOK_DEFAULT_DISTRIBUTOR);

    /**
     * Version information from build. 
     */
    public static final String NOOK_VERSION = 
        getString(Build.NOOK_VERSION, NOOK_DEFAULT_VERSION);

    /**
     * @return A string containing a NOOK language.
     */
    public static String getLanguage() {
        // Unlike NOOK_LOCALE_LANGUAGE, which is fixed once when the class loads, this reads Build
        // again on every call.
        return getString(Build.getLanguage(), NOOK_DEFAULT_LOCALE_LANGUAGE);
    }

    /**
     * @return A string containing a NOOK region information.
     */
    public static String getRegion() {
        // The fallback is the build's ro.product.local.region, which is itself "US" when that
        // property is unset. It is not NOOK_DEFAULT_LOCALE_REGION.
        return getString(Build.getRegion(), NOOK_BUILD_REGION);
    }

    /**
     * @return A string containing a NOOK vendor.
     */
    public static String getVendor() {
        return getString(Build.getVendor(), NOOK_DEFAULT_VENDOR);
    }
        
    /**
     * @return A string containing a NOOK code.
     */
    public static String getCode() {
        return getString(Build.getCode(), NOOK_DEFAULT_CODE);
    }
    
    /**
     * @return A string containing a NOOK offer code (carrier) code.
     */
    public static String getCarrier() {
        return getString(Build.getCarrier(), NOOK_DEFAULT_CARRIER);
    }
    
    /**
     * @return A string containing a NOOK distributor.
     */
    public static String getDistributor() {
        return getString(Build.getDistributor(), NOOK_DEFAULT_DISTRIBUTOR);
    }
    
    /**
     * @return A string containing a NOOK version.
     */
    public static String getVersion() {
        return getString(Build.getVersion(), NOOK_DEFAULT_VERSION);
    }
    
    /**
     * @return A string containing a NOOK customer care website url.
     */
    public static String getCustomerCareUrl() {
        return getString(Build.getCustomerCareUrl(), NOOK_DEFAULT_CUSTOMER_CARE_URL);
    }

    /**
     * @return A string containing a NOOK customer care telephone number.
     */
    public static String getCustomerCareNumber() {
        // The default is the "unknown" marker itself, so a missing number comes back as "unknown"
        // rather than being replaced.
        return getString(Build.getCustomerCareNumber(), NOOK_DEFAULT_CUSTOMER_CARE_TEL);
    }

    /**
     * @return A string containing a NOOK customer care e-mail.
     */
    public static String getCustomerCareEmail() {
        // Returns null when the build defines no e-mail, so callers must handle null.
        return getString(Build.getCustomerCareEmail(), NOOK_DEFAULT_CUSTOMER_CARE_EMAIL);
    }

    /**
     * @return A string containing a NOOK customer care website software update url.
     */
    public static String getCustomerCareSwUpdateUrl() {
        return getString(Build.getCustomerCareSwUpdateUrl(), NOOK_DEFAULT_CUSTOMER_CARE_SW_UPDATE_URL);
    }

    /**
     * @return A string containing a NOOK customer care website wifi url.
     */
    public static String getCustomerCareWifiUrl() {
        return getString(Build.getCustomerCareWifiUrl(), NOOK_DEFAULT_CUSTOMER_CARE_WIFI_URL);
    }

    /**
     * @return A string containing a NOOK property.
     */
    public static String getNookProperty(String propertyName) {
        // The default is the "unknown" marker, so a missing property comes back as "unknown" and
        // is indistinguishable from a property whose value is "unknown".
        return getString(Build.getNookProperty(propertyName), NOOK_DEFAULT_PROPERTY);
    }
    
    /**
     * @return A string containing a NOOK COR at registration.
     */
    public static String getCorAtRegistration() {
        // As with the telephone number, a missing value is returned as "unknown".
        return getString(Build.getCorAtRegistration(), NOOK_DEFAULT_COR_AT_REGISTRATION);
    }
    
     /**
     * @return A boolean saying if the vendor differs from the default vendor
     */
   public static boolean isInternational() {
        // The comparison ignores case, so "bn2" counts as the default vendor. A null vendor
        // compares unequal and therefore counts as international.
        return !NOOK_DEFAULT_VENDOR.equalsIgnoreCase(getVendor());
    }
    
    /**
     * Performs the property retrieval and fallback if no value returned.
     * @param in <code>String</code> property value obtained from Build.
     * @param fallback <code>String</code> default value if Build value is the default property value.
     * @return <code>String</code> value if value is not the default property value, else
     *     fallback value.
     */
    private static String getString(String in, String fallback) {
        // Only the exact value "unknown" triggers the fallback. Null and empty strings pass
        // through unchanged, because equals is called on the constant rather than on the input. A
        // fallback may itself be null, as it is for the e-mail.
        return (NOOK_DEFAULT_PROPERTY.equals(in)) ? fallback : in;
    }
    
    /**
     * Helper method to check if this is the emulator or not.
     * 
     * @return boolean true if this is the emulator, false otherwise
     */
    public static boolean isEmulator() {
        // Exact, case-sensitive match on the device name.
        return android.os.Build.DEVICE.equals("bn_emu");
    }
}

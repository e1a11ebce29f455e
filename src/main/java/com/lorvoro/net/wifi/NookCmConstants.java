package com.lorvoro.net.wifi;

/**
 * Constants for NOOK Wifi broadcasts and response codes.
 */
public class NookCmConstants {
    /**
     * Key of the NOOK Wifi state.
     */
    public static final String NOOK_WIFI_STATE =
            "NOOK_WIFI_STATE";

    /**
     * fatal error state on WIFI dialog --- cannot resolve
     */
    public static final int NOOK_RESPONSE__FATAL_ERROR =
            0;

    /**
     * Cannot turn on WIFI at this point in time
     */
    public static final int NOOK_RESPONSE__CANNOT_START_WIFI =
            1;

    /**
     * Preconfigured network successfully accessed
     */
    public static final int NOOK_RESPONSE__PRECONFIGURED_SUCCESS =
            2;

    /**
     * Preconfigured network failed access
     */
    public static final int NOOK_RESPONSE__PRECONFIGURED_FAILURE =
            3;

    /**
     * WAN is not available for use.
     */
    public static final int NOOK_RESPONSE__WAN_NOT_AVAILABLE =
            4;

    /**
     * WSPR authorization failure.
     */
    public static final int NOOK_RESPONSE__WSPR_AUTHORIZATION_FAILURE =
            5;

    /**
     * Server certificate auth failure.
     */
    public static final int NOOK_RESPONSE__CERT_509_FAILURE =
            13;

    /**
     * Broadcast from NOOK settings to Framework when wifi is enabled
     */
    public static final String NOOK_WIFI_ENABLE_REQUEST =
            "com.lorvoro.intent.action.NOOK_WIFI_ENABLE_REQUEST";

    /**
     * Broadcast from Framework to NOOK Setup when wifi is enabled
     */
    public static final String NOOK_WIFI_ENABLE_RESPONSE =
            "com.lorvoro.intent.action.NOOK_WIFI_ENABLE_RESPONSE";

    /**
     * Possibly a wrong WEP key.
     */
    public static final int NOOK_RESPONSE__POSSIBLE_WRONG_WEP_KEY
            = 8;

    /**
     * DHCP services cannot access network
     */
    public static final int NOOK_RESPONSE__DHCP_ERROR
            = 7;
    /**
     * Disconnected.
     */
    public static final int NOOK_RESPONSE__DISCONNECTED
            = 6;
    /**
     * WPA/WPA2.  Password error, wrong/unknown certificate.
     */
    public static final int NOOK_RESPONSE__POSSIBLE_WRONG_PASSWORD
            = 9;

    /**
     * Wifi is disabled.
     */
    public static final int NOOK_RESPONSE__DISABLED
            = 10;

    /**
     * Supplicant failure.
     * Password failure will be supplied on NOOK_RESPONSE__POSSIBLE_WRONG_PASSWORD
     */
    public static final int NOOK_RESPONSE__AUTHENTICATION_FAILURE
            = 11;

    /**
     * 802.1X authentication failure.
     */
    public static final int NOOK_RESPONSE__8021X_AUTHENTICATION_FAILURE
            = 12;

    /**
     * No error.
     */
    public static final int NOOK_RESPONSE__NO_ERROR
            = -1;
}

/*
 * Holds the shared codes for over-the-air update checks, downloads and installs: int result and
 * error codes, string status words and one boolean mode flag. Every field is a public static final
 * constant set from a literal, so Java copies each value into the classes that read it, and those
 * classes must be recompiled when a value here changes. The int codes fall into separate bands,
 * which are set out beside them.
 */
package com.lorvoro.content;

public class NookConstant {

    // fota
    public static final int FOTA_DOWNLOAD_STATUS_SUCCESS = 0;
    /**
     * Chunk success is 100, the same number as FOTA_ERROR_WIFI_NOT_AVAILABLE, so a bare int cannot
     * tell the two apart; the reader has to know which extra or step the value came from.
     */
    public static final int FOTA_DOWNLOAD_CHUNK_SUCCESS = 100;

    /**
     * A check result of 0 means YES and 1 means NO, so 0 is the positive answer here.
     */
    public static final int FOTA_CHECK_RESULT_YES = 0;
    public static final int FOTA_CHECK_RESULT_NO = 1;

    public static final String DM_STATUS_SUCCEED = "succeed";
    public static final String DM_STATUS_FAILED = "failed";

    public static final int FOTA_UPDATE_SUCCESSED = 0;
    public static final int FOTA_UPDATE_FAILED = 1;

    /**
     * The success word is the literal "successed", and the failure word is "failed", the same text
     * as DM_STATUS_FAILED. Any string match must use these exact values.
     */
    public static final String FOTA_STATUS_SUCCESSED = "successed";
    public static final String FOTA_STATUS_FAILED = "failed";

    public static final boolean FOTA_UPDATE_MODE_SCREEN_ON = true;

    // The error code definitions for update client.
    public static final int FOTA_ERROR_NONE                       =  0;
    /**
     * Update client errors take the dense range 1 to 16 above FOTA_ERROR_NONE.
     */
    public static final int FOTA_ERROR_CHECKSUM                   =  1;
    public static final int FOTA_ERROR_FILE_SIZE                  =  2;
    public static final int FOTA_ERROR_EXTRACT_PACKAGE            =  3;
    public static final int FOTA_ERROR_REQUIRED_RELEASE           =  4;
    public static final int FOTA_ERROR_CANNOT_DOWNGRADE           =  5;
    public static final int FOTA_ERROR_UNKNOWN_BUILD_TYPE         =  6;
    public static final int FOTA_ERROR_REQUIRED_ENGINEERING       =  7;
    public static final int FOTA_ERROR_REQUIRED_PRODUCT           =  8;
    public static final int FOTA_ERROR_INVALID_BUILD_TAG          =  9;
    public static final int FOTA_ERROR_UNKNOWN                    = 10;
    public static final int FOTA_ERROR_WRONG_TARGET               = 11;
    public static final int FOTA_ERROR_INVALID_PACKAGE            = 12;
    public static final int FOTA_ERROR_NOT_LOCKED                 = 13;
    public static final int FOTA_ERROR_OUT_OF_SPACE               = 14;
    public static final int FOTA_ERROR_CHUNK_NOT_EXIST            = 15;
    public static final int FOTA_ERROR_BAD_CHUNK                  = 16;

    // The DM client error definitions
    public static final int FOTA_ERROR_WIFI_NOT_AVAILABLE         = 100;
    public static final int FOTA_ERROR_NOT_ABLE_TO_GET_CLOUD_HANDLER = 101;
    public static final int FOTA_ERROR_CANNOT_MAKE_SERVER_REQUEST = 102;
    public static final int FOTA_ERROR_SERVER                     = 103;
    public static final int FOTA_ERROR_CANNOT_PARSE_RESPONSE      = 104;
    public static final int FOTA_ERROR_CANNOT_GET_WIFI_LOCK       = 105;
    public static final int FOTA_ERROR_DEVICE_NOT_REGISTERED      = 106;
    public static final int FOTA_ERROR_WRONG_STATE                = 107;

    /**
     * The package band begins at 200. Its "none" value is 0, the same as FOTA_ERROR_NONE and
     * FOTA_DOWNLOAD_STATUS_SUCCESS, so a 0 reads as success in every band.
     */
    public static final int FOTA_PACKAGE_ERROR_NONE                  = 0;
    public static final int FOTA_ERROR_DEVICE_MOUNTED                = 200;
    public static final int FOTA_ERROR_LOW_BATTERY                   = 201;
    public static final int FOTA_ERROR_NO_UPDATE_FILE                = 202;
}

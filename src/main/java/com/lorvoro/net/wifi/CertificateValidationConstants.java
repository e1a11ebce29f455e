package com.lorvoro.net.wifi;

/**
 * Constants for Certificate Validation
 */
public class CertificateValidationConstants {
    /*
     * Public ACTIONs.
     */
    public static final String ACCEPT
            = "com.lorvoro.intent.certificate.accept";
    /**
     * ACCEPT and REJECT are the two values whose bytes travel in
     * EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACTION. installCertificate only ever sends ACCEPT. A
     * receiver has to decode the byte array back to a string before comparing it with these
     * constants.
     */
    public static final String REJECT
            = "com.lorvoro.intent.certificate.reject";

    /**
     * Broadcast asking to verify a received server certificate.
     * @hide
     */
    public static final String ACTION__NOOK_CERTIFICATE_STATUS_VERIFY =
            "com.lorvoro.intent.action.ACTION__NOOK_CERTIFICATE_STATUS_VERIFY";

    /**
     * @see #ACTION__NOOK_CERTIFICATE_STATUS_VERIFY
     *
     * EXTRA_NOOK_CERTIFICATE_STATUS: Extra to send received certificate.
     * type: WifiCertStatus
     * @hide
     */
    public static final String EXTRA_NOOK_CERTIFICATE_STATUS =
            "EXTRA_NOOK_CERTIFICATE_STATUS";


    /**
     * @see #ACTION__NOOK_CERTIFICATE_STATUS_VERIFY
     *
     * EXTRA_NOOK_UNTRUSTED_CERTIFICATE_NAME: extra that send name of untrusted certificate.
     * type: String (byte array.)
     * @hide
     */
    public static final String EXTRA_NOOK_UNTRUSTED_CERTIFICATE_NAME =
            "EXTRA_NOOK_UNTRUSTED_CERTIFICATE_NAME";


    /**
     * @see #ACTION__NOOK_CERTIFICATE_STATUS_VERIFY
     *
     * EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACCOCIATED_NET_ID: extra that send the network id
     * associated with the untrusted certificate.
     * type: String net id (integer byte array.)
     * @hide
     */
    public static final String EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACCOCIATED_NET_ID =
            "EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACCOCIATED_NET_ID";


    /**
     * @see #ACTION__NOOK_CERTIFICATE_STATUS_VERIFY
     *
     * EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACTION: Extra contains certificate action.
     * type: String (byte array of "accept" or "reject")
     * @hide
     */
    public static final String EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACTION =
            "EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACTION";

    /**
     * Sent as broadcast when server certificate is installed
     *
     * @hide
     */
    public static final String ACTION__NOOK_CERTIFICATE_STATUS_INSTALLED =
            "com.lorvoro.intent.action.ACTION__NOOK_CERTIFICATE_STATUS_INSTALLED";

    /**
     * @see #ACTION__NOOK_CERTIFICATE_STATUS_INSTALLED
     *
     * EXTRA_NOOK_CERTIFICATE_INSTALLED_NAME: Extra to installed certificate name.
     * type: String
     * @hide
     */
    public static final String EXTRA_NOOK_CERTIFICATE_INSTALLED_NAME =
            "EXTRA_NOOK_CERTIFICATE_INSTALLED_NAME";
}

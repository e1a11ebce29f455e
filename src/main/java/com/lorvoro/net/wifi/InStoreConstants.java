package com.lorvoro.net.wifi;

/**
 * Constants for InStore broadcasts
 */
public class InStoreConstants {
    /**
     * Broadcast when an InStore session is started.
     *
     * @hide
     */
    public static final String ACTION_BN_INSTORE_SERVICE_START =
            "com.lorvoro.intent.action.ACTION_BN_INSTORE_SERVICE_START";

    /**
     * Broadcast when an InStore session is stopped.
     *
     * @hide
     */
    public static final String ACTION_BN_INSTORE_SERVICE_STOP =
            "com.lorvoro.intent.action.ACTION_BN_INSTORE_SERVICE_STOP";

    /**
     * Broadcast when an InStore session is established.
     *
     * @hide
     */
    public static final String ACTION_BN_INSTORE_SESSION_ESTABLISHED =
            "com.lorvoro.intent.action.ACTION_BN_INSTORE_SESSION_ESTABLISHED";

    /**
     * @see #ACTION_BN_INSTORE_SESSION_ESTABLISHED
     *
     * EXTRA_BN_READINSTORE_SESSIONID: Session ID of the InStore session
     *
     * @hide
     */
    public static final String EXTRA_BN_READINSTORE_SESSIONID =
            "EXTRA_BN_READINSTORE_SESSIONID";

    /**
     * @see #ACTION_BN_INSTORE_SESSION_ESTABLISHED
     *
     * EXTRA_BN_READINSTORE_SESSION_STATE: State of the InStore session
     *
     * @hide
     */
    public static final String EXTRA_BN_READINSTORE_SESSION_STATE =
            "EXTRA_BN_INSTORE_SESSION_STATE";

    /**
     * Broadcast when an InStore session is terminated.
     *
     * @hide
     */
    public static final String ACTION_BN_INSTORE_SESSION_TERMINATED =
            "com.lorvoro.intent.action.ACTION_BN_INSTORE_SESSION_TERMINATED";

    /**
     * Broadcast when the state of an InStore session changes.
     *
     * @hide
     */
    public static final String ACTION_BN_INSTORE_SESSION_STATE_CHANGE =
            "com.lorvoro.intent.action.ACTION_BN_INSTORE_SESSION_STATE_CHANGE";

    /**
     * These are the only session state values defined here. Receivers of the session broadcasts
     * compare against them: 0 means stopped and 1 means started.
     */
    public static final int SESSION_STOP = 0;
    public static final int SESSION_START = 1;

    /**
     * NOOK WiFi Constant
     */
    public static final String EXTRA_BN_READINSTORE_STOREID =
            "EXTRA_BN_READINSTORE_STOREID";


    /**
     * NOOK WiFi Constant
     */
    public static final String EXTRA_BN_READINSTORE_STORETOKEN =
            "EXTRA_BN_READINSTORE_STORETOKEN";
}

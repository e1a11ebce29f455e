package com.lorvoro.provider;

/**
 * Shared sync constants. CLIENT is the query parameter name; the rest name incoming sync, outgoing
 * adds, updates, deletes and acknowledgements.
 */
public interface SyncUris {
    /** Name of query string parameter specifying the sync uri. */
    public static final String CLIENT = "client";

    /** Sync incoming records. */
    public static final String SYNC_IN = "syncin";
    /** Sync outgoing additions. */
    public static final String SYNC_OUT_ADDS = "syncoutadds";
    /** Sync outgoing updates. */
    public static final String SYNC_OUT_UPDATES = "syncoutupdates";
    /** Sync outgoing deletes. */
    public static final String SYNC_OUT_DELETES = "syncoutdeletes";
    /** Incoming sync acknowledgements. */
    public static final String SYNC_ACK = "syncack";
}

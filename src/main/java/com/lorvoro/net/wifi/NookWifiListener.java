/*
 * Tracks the Wi-Fi state reported by a broadcast action. It maps each NOOK_WIFI_STATE code to the
 * Status enum and forwards the change to an optional NookWifiListenerImpl. The constructor
 * registers the receiver at once, so close must be called to unregister it. enable and disable
 * switch Wi-Fi through WifiManager and set PENDING or DISABLED locally without telling the
 * listener; later broadcasts overwrite that status.
 */
package com.lorvoro.net.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.util.Log;

public class NookWifiListener {

    private static final String TAG = NookWifiListener.class.getSimpleName();
    /**
     * Controls the debug log written for each handled response code.
     */
    private static boolean LOCAL_LOG = true;
    /**
     * Static, so close calls on different instances are serialised against each other.
     */
    private static final Object sSync = new Object();
    
    public enum Status {
        UNKNOWN, DISABLED, PENDING, SUCCESS__CONNECTED, SUCCESS__DISCONNECTED, ALTERNATIVE__WSPR_AUTHORIZATION_ERROR, FAILURE__NO_PRECONFIGURED_NETWORKS_IN_RANGE, FAILURE__FAILED_TO_ASSOCIATE, FAILURE__SUPPLICANT_FAILED, FAILURE__LOAD_DRIVER_FAILED, FAILURE__WAN_UNAVAILABLE;
    }
    
    IntentFilter mIntentFilter;
    /**
     * May be null, in which case setStatus only records the state.
     */
    NookWifiListenerImpl mManageable = null;

    private Context mContext;
    private Status   mStatus;
    private WifiManager mWifi;


    public NookWifiListener(Context context) {
        this(context, null);
    }

    public NookWifiListener(Context context, NookWifiListenerImpl manageable ) {
        mManageable = manageable;
        // Stays UNKNOWN until enable, disable or a broadcast changes it.
        mStatus = Status.UNKNOWN;
        mContext = context;
        IntentFilter intentFilter = new IntentFilter( "com.lorvoro.intent.action.NOOK_WIFI_ENABLE_RESPONSE" );
        mContext.registerReceiver(eventReceiver, intentFilter);
        mWifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The only path that notifies the listener; the receiver calls it for each recognised code.
     */
    private void setStatus( Status status ) {
        mStatus = status;
        if ( mManageable != null ) {
            mManageable.status(status);
        }
    }

    public void enable() throws Exception {    
        // When Wi-Fi is already on, nothing is requested and the status is unchanged.
        if (!mWifi.isWifiEnabled()) {
            mWifi.setWifiEnabled(true);
            // Set directly rather than through setStatus, so the listener is not told about
            // PENDING.
            mStatus = Status.PENDING;
        }
    }

    public void disable() throws Exception {    
        if (mWifi.isWifiEnabled()) {
            mWifi.setWifiEnabled(false);
            // Set directly as well, so the listener is not told about DISABLED.
            mStatus = Status.DISABLED;
        }
    }

    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals( "com.lorvoro.intent.action.NOOK_WIFI_ENABLE_RESPONSE" ) ) {
                // A missing extra reads as 0; any code not in the switch leaves the status
                // unchanged.
                switch(intent.getIntExtra("NOOK_WIFI_STATE", 0)) {
                    case NookCmConstants.NOOK_RESPONSE__FATAL_ERROR:
                        if (LOCAL_LOG) {
                            Log.d(TAG, "Cannot load WLAN Driver.");
                        }
                        setStatus( Status.FAILURE__LOAD_DRIVER_FAILED );
                        break;
                    case NookCmConstants.NOOK_RESPONSE__CANNOT_START_WIFI:
                        if (LOCAL_LOG) {
                            Log.d(TAG, "wpa_supplicant failure");
                        }
                        setStatus( Status.FAILURE__SUPPLICANT_FAILED );
                        break;
                    case NookCmConstants.NOOK_RESPONSE__PRECONFIGURED_SUCCESS:                    
                        if (LOCAL_LOG) {
                            Log.d(TAG, "Connected");
                        }   
                        setStatus( Status.SUCCESS__CONNECTED );
                        break;
                    case NookCmConstants.NOOK_RESPONSE__PRECONFIGURED_FAILURE:
                        if (LOCAL_LOG) {
                            Log.d(TAG, "Cannot connect to pre-configured networks"); 
                        } 
                        setStatus( Status.FAILURE__NO_PRECONFIGURED_NETWORKS_IN_RANGE );
                        break;
                    case NookCmConstants.NOOK_RESPONSE__WAN_NOT_AVAILABLE:
                        if (LOCAL_LOG) {
                            Log.d(TAG, "Cannot Access Internet");
                        }           
                        setStatus( Status.FAILURE__WAN_UNAVAILABLE );
                        break;
                    case NookCmConstants.NOOK_RESPONSE__WSPR_AUTHORIZATION_FAILURE:
                        if (LOCAL_LOG) {
                            Log.d(TAG, "WSPr Authorization failure.");
                        }
                        setStatus( Status.ALTERNATIVE__WSPR_AUTHORIZATION_ERROR );
                        break;
                    case NookCmConstants.NOOK_RESPONSE__DISCONNECTED:
                        if (LOCAL_LOG) {
                            Log.d(TAG, "Disconnected");
                        }
                        setStatus( Status.SUCCESS__DISCONNECTED );
                        break;
                }
            }
        }
    };

    public Status getStatus() {
        return mStatus;
    }

    public String toString() {
        // mStatus is never null here because the constructor sets it and later writes use enum
        // constants.
        return mStatus.toString();
    }

    public void close() {
        synchronized(sSync) {
            // Setting the receiver to null makes a second close do nothing instead of
            // unregistering again.
            if( eventReceiver != null) {
                mContext.unregisterReceiver(eventReceiver);
                eventReceiver = null;
            }
        }
    }
}

/*
 * Wraps the platform StorageManager taken from a context at construction, registering and
 * unregistering a proxy's inner listener and asking for the USB mass-storage state.
 */
package com.bn.os.storage;

import android.content.Context;
import android.os.storage.StorageManager;
import android.util.Log;

public class StorageManagerProxy
{
    private static final String TAG = "StorageManagerProxy";
    private StorageManager  sm;

    public StorageManagerProxy(Context context)
    {
        // May be null when the service is unavailable; every method then logs an error and does
        // nothing, and isUsbMassStorageConnected returns false.
        sm = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
    }

    public void registerListener(StorageEventListenerProxy proxyListener)
    {
        if(sm == null) {
            Log.e(TAG, "Unable to connect to StorageService");
        } else {
            sm.registerListener(proxyListener.getListener());
        }
    }

    public void unregisterListener(StorageEventListenerProxy proxyListener)
    {
        if(sm == null) {
            Log.e(TAG, "Unable to connect to StorageService");
        } else {
            sm.unregisterListener(proxyListener.getListener());
        }
    }

    public boolean isUsbMassStorageConnected()
    {
        if(sm == null) {
            Log.e(TAG, "Unable to connect to StorageService");
            return false;
        } else {
            return sm.isUsbMassStorageConnected();
        }
    }

}

/*
 * Lets callers handle storage events by subclassing this type instead of the platform
 * StorageEventListener: each instance owns an inner listener that forwards both callbacks to the
 * overridable no-op methods here.
 */
package com.bn.os.storage;

import android.os.storage.StorageEventListener;

public abstract class StorageEventListenerProxy
{
    /**
     * Created once per instance, so getListener hands out the same object for registering and for
     * unregistering.
     */
    StorageEventListenerImp listener = new StorageEventListenerImp(this);

    public StorageEventListener getListener()
    {
        return listener;
    }

    private class StorageEventListenerImp extends StorageEventListener
    {
        StorageEventListenerProxy mProxy;
        public StorageEventListenerImp(StorageEventListenerProxy proxy)
        {
            mProxy = proxy;
        }
        public void onUsbMassStorageConnectionChanged(boolean connected)
        {
            mProxy.onUsbMassStorageConnectionChanged(connected);
        }
        public void onStorageStateChanged(String path, String oldState, String newState)
        {
            mProxy.onStorageStateChanged(path, oldState, newState);
        }
    }

    public void onUsbMassStorageConnectionChanged(boolean connected)
    {
    }

    public void onStorageStateChanged(String path, String oldState, String newState)
    {
    }
}

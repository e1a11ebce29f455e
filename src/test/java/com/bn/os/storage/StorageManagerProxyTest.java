/*
 * Checks that StorageManagerProxy registers its listener with the platform StorageManager and
 * forwards events to it. The test reads StorageManager's private mDelegates list by reflection and
 * calls the registered IStorageEventListener directly, as the system would. It then runs the main
 * looper so that the callbacks reach the proxy's listener in order.
 */
package com.bn.os.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.storage.IStorageEventListener;
import android.os.storage.StorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerProxyTest {

    /**
     * Filled by the listener below: each state change becomes "path old > new" and each USB change
     * becomes "usb <flag>".
     */
    private final List<String> events = new ArrayList<String>();

    @Test
    public void storageEventsReachTheProxy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageManagerProxy proxy = new StorageManagerProxy(context);
        StorageEventListenerProxy listener = new StorageEventListenerProxy() {
            @Override
            public void onStorageStateChanged(String path, String oldState, String newState) {
                events.add(path + " " + oldState + " > " + newState);
            }

            @Override
            public void onUsbMassStorageConnectionChanged(boolean connected) {
                events.add("usb " + connected);
            }
        };
        proxy.registerListener(listener);
        StorageManager storageManager = context.getSystemService(StorageManager.class);
        // The same list object is checked again after unregisterListener, so removal has to happen
        // in this list.
        List<IStorageEventListener> registered = ReflectionHelpers.getField(storageManager, "mDelegates");
        assertEquals(1, registered.size());

        registered.get(0).onStorageStateChanged("/mnt/ext_sdcard", "removed", "mounted");
        registered.get(0).onUsbMassStorageConnectionChanged(true);
        // idle() runs anything the delivery posted to the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("/mnt/ext_sdcard removed > mounted", "usb true"), events);

        // The USB event above does not change what isUsbMassStorageConnected reports: false is
        // expected even after a true event.
        assertFalse(proxy.isUsbMassStorageConnected());
        proxy.unregisterListener(listener);
        assertEquals(0, registered.size());
    }
}

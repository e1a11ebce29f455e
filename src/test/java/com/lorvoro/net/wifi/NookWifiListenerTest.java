/*
 * Exercises NookWifiListener under Robolectric in two ways: one test broadcasts enable-response
 * intents that may carry an integer state extra and checks which of them reach a callback as
 * Status values, and the other switches the platform wifi on and off through the listener. Each
 * broadcast is followed by idling the main looper, because the receiver runs there and the
 * assertions would otherwise see nothing yet. Both tests close the listener at the end, and the
 * first test checks that broadcasts are no longer delivered after that.
 */
package com.lorvoro.net.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.lorvoro.net.wifi.NookWifiListener.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NookWifiListenerTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the callback in delivery order; JUnit makes a new instance for each test, so it
     * starts empty every time.
     */
    private final List<Status> heard = new ArrayList<Status>();

    /**
     * Sends the response broadcast with the state extra only when state is non-null, then drains
     * the main looper so the receiver has run before the caller asserts.
     */
    private void respond(Integer state) {
        Intent intent = new Intent("com.lorvoro.intent.action.NOOK_WIFI_ENABLE_RESPONSE");
        if (state != null) {
            intent.putExtra("NOOK_WIFI_STATE", state);
        }
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void responsesReachTheListenerAsStatuses() {
        NookWifiListener listener = new NookWifiListener(context, new NookWifiListenerImpl() {
            @Override
            public void status(Status status) {
                heard.add(status);
            }
        });
        // States 2, 3, 4 and 9 map to four statuses in that order, while the broadcast without an
        // extra produces no callback, so five broadcasts yield four entries.
        respond(2);
        respond(3);
        respond(4);
        respond(null);
        respond(9);
        assertEquals(Arrays.asList(Status.SUCCESS__CONNECTED, Status.FAILURE__NO_PRECONFIGURED_NETWORKS_IN_RANGE,
                Status.FAILURE__WAN_UNAVAILABLE, Status.FAILURE__LOAD_DRIVER_FAILED), heard);
        // getStatus reports the last status delivered, which here comes from state 9.
        assertEquals(Status.FAILURE__LOAD_DRIVER_FAILED, listener.getStatus());

        // Once closed, the listener no longer hears broadcasts, so state 6 adds nothing and the
        // count stays at four.
        listener.close();
        respond(6);
        assertEquals(4, heard.size());
    }

    @Test
    public void enableAndDisableSwitchWifi() throws Exception {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Starting from disabled makes the enable assertion meaningful.
        wifi.setWifiEnabled(false);
        NookWifiListener listener = new NookWifiListener(context);
        listener.enable();
        assertTrue(wifi.isWifiEnabled());
        // enable leaves the status PENDING because no response broadcast has arrived, while
        // disable sets DISABLED directly.
        assertEquals(Status.PENDING, listener.getStatus());
        listener.disable();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(Status.DISABLED, listener.getStatus());
        listener.close();
        // A second close must not throw.
        listener.close();
    }
}

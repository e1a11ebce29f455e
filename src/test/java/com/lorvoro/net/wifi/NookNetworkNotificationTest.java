/*
 * Checks how NookNetworkNotification turns status codes into a status-bar notification and a
 * broadcast. Code 4 posts a "Wi-Fi problem" notification whose tap opens
 * NookWifiNotificationDialog with the code as errorid, and broadcasts INTENT_NAME with the problem
 * flag, the title and the message. Code 2 then clears the notification and broadcasts the flag as
 * false. Code 1 posts a notification with no dialog target, and -1 changes nothing.
 */
package com.lorvoro.net.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NookNetworkNotificationTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final NookNetworkNotification notification = new NookNetworkNotification(context);

    /**
     * Every broadcast the application has sent during the test, oldest first.
     */
    private List<Intent> broadcasts() {
        return shadowOf(context).getBroadcastIntents();
    }

    @Test
    public void problemIsShownWithItsDialogThenCleared() {
        notification.status(4);
        assertEquals(1, manager.getActiveNotifications().length);
        Notification shown = manager.getActiveNotifications()[0].getNotification();
        assertEquals("Wi-Fi problem", shown.tickerText.toString());

        Intent sent = broadcasts().get(0);
        assertEquals(NookNetworkNotification.INTENT_NAME, sent.getAction());
        assertTrue(sent.getBooleanExtra(NookNetworkNotification.PROBLEM_MSG, false));
        assertEquals("Wi-Fi problem", sent.getCharSequenceExtra(NookNetworkNotification.INTENT_TITLE).toString());
        assertEquals("Connected to Wi-Fi, but the Internet cannot be reached.",
                sent.getCharSequenceExtra(NookNetworkNotification.INTENT_MESSAGE).toString());
        // The saved intent of the PendingIntent shows what a tap would start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NookWifiNotificationDialog.class.getName(), tap.getComponent().getClassName());
        assertEquals(4, tap.getIntExtra("errorid", -1));

        notification.status(2);
        assertEquals(0, manager.getActiveNotifications().length);
        // The clearing broadcast carries PROBLEM_MSG false; the default of true makes a missing
        // extra fail the check.
        assertFalse(broadcasts().get(1).getBooleanExtra(NookNetworkNotification.PROBLEM_MSG, true));
    }

    @Test
    public void noConnectionShowsNoDialogAndNoErrorChangesNothing() {
        notification.status(-1);
        notification.status(2);
        // While no problem is shown, neither -1 nor 2 sends a broadcast.
        assertEquals(0, broadcasts().size());

        notification.status(1);
        Notification shown = manager.getActiveNotifications()[0].getNotification();
        // For code 1 the tap intent names no component, so tapping opens no dialog class.
        assertNull(shadowOf(shown.contentIntent).getSavedIntent().getComponent());
        assertEquals("Cannot connect to any saved Wi-Fi network.", broadcasts().get(0)
                .getCharSequenceExtra(NookNetworkNotification.INTENT_MESSAGE).toString());
        notification.status(-1);
        // -1 leaves the code-1 notification up and sends no further broadcast.
        assertEquals(1, manager.getActiveNotifications().length);
        assertEquals(1, broadcasts().size());
    }
}

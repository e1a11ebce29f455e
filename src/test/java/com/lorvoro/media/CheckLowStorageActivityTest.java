/*
 * Only create() is run, and within it CheckLowStorageActivity must post notification id 1, show a
 * toast and finish.
 */
package com.lorvoro.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckLowStorageActivityTest {

    @Test
    public void postsNotificationAndToastThenCloses() {
        Activity activity = Robolectric.buildActivity(CheckLowStorageActivity.class).create().get();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        // Both ids are read through activity.getText, so the checks hold whatever text the ids
        // resolve to.
        assertEquals(activity.getText(17040283), notification.tickerText);
        assertEquals(activity.getText(17040284).toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Shows a low-storage alert and exits at once: onCreate posts a status-bar notification and a
 * short toast built from framework resources, then calls finish so the activity never stays on
 * screen.
 */
package com.lorvoro.media;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class CheckLowStorageActivity extends Activity {
    private static final String TAG = "CheckLowStorageActivity";
    
    private static final int LIFE_TIME = Toast.LENGTH_SHORT;
    
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendNotification();
        showToast();
        // finish runs right after the toast is queued and the notification is posted; both are
        // held by the system, so they stay visible after the activity is gone.
        finish();
    }
    
    private void sendNotification() {
        // A fixed id means each later launch replaces the earlier notification rather than adding
        // a second one.
        final int LOW_MEMORY_NOTIFICATION_ID = 1;
        
        // framework string and drawable resource ids
        CharSequence title = getText(17040283);
        CharSequence details = getText(17040284);
        NotificationManager mNotificationMgr =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        notification.icon = 17302880;
        notification.tickerText = title;
        // Auto-cancel removes the notification once the user taps it; the lights flag asks the
        // device to blink its notification LED.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;

        Intent intent = new Intent();
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
        notification.setLatestEventInfo(this, title, details, pi);
        mNotificationMgr.notify(LOW_MEMORY_NOTIFICATION_ID, notification);
    }
    
    private void showToast() {
        CharSequence text = getText(17040284);
        Toast toast = Toast.makeText(this, text, LIFE_TIME);
        toast.show();
    }
}

/*
 * Turns an alarm broadcast into a status-bar notification: the extras supply the title, body and
 * an integer id, and tapping the notification brings MainActivity forward. Any exception, such as
 * one from missing extras, is printed and the broadcast is dropped without a notification.
 */
package com.obroren.mrod;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class LocalNotifBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            String notificationText = bundle.getString("alarm_message");
            String msgText = bundle.getString("alarm_title");
            // getInt gives 0 when the id is absent, so all such alarms share notification slot 0
            // and replace one another.
            int id = bundle.getInt("id");

            NotificationCompat.Builder notifbuilder = new NotificationCompat.Builder(context);
            Uri notisound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notifbuilder.setContentTitle(msgText)
                        .setNumber(id)
                        .setContentText(notificationText)
                        .setSmallIcon(R.drawable.appicon)
                        .setAutoCancel(false)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE )
                        .setLights(Color.GREEN, 300, 100)
                        .setTicker(msgText)
                        .setSound(notisound)
                        .setWhen(System.currentTimeMillis());

            Intent notificationIntent = new Intent(context, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The id doubles as the request code, keeping one pending intent per id;
            // FLAG_UPDATE_CURRENT refreshes an existing one rather than creating a second.
            PendingIntent contentIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notifbuilder.setContentIntent(contentIntent);

            NotificationManager notifmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with an id that is already shown replaces that notification instead of
            // adding a new one.
            notifmanager.notify(id, notifbuilder.getNotification());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

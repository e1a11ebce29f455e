/*
 * Connects the game's scripts to Android. onCreate stores the activity in the static instance and
 * starts the script engine, and every static method the scripts call works through that instance,
 * so none of them may run before onCreate. Dialog and graph work is posted to the UI thread with
 * runOnUiThread. Results go back to the scripts through callCocosFunction, which hands a function
 * name and an argument map to ScriptBridge.call. Local notifications are scheduled with
 * AlarmManager, and purchases go to Billing.
 */
package com.obroren.mrod;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import ads.Pollfish;
import billing.Billing;
import engine.ScriptBridge;

/**
 * The game's activity. The engine and its scripts run behind it; the static methods are the
 * calls the scripts make into Java.
 */
public class MainActivity extends Activity {

    /** Where the graph request of GraphRequestRunnable hands its result. */
    interface GraphHandler {
        void success(Object data);
        void failure(Object error);
    }

    /**
     * Set in onCreate and read by each static method, so it must be set before any script call
     * arrives.
     */
    static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ScriptBridge.start(this);
    }

    public void callCocosFunction(String name, HashMap<String, Object> args) {
        ScriptBridge.call(name, args);
    }

    public void actuallyShowPollfishAd() {
        Pollfish.show(this);
    }

    public static void scheduleLocalNotification(String title, String message, int id, int delaySeconds) {
        Intent intent = new Intent(instance, LocalNotifBroadcastReceiver.class);
        intent.putExtra("alarm_title", title);
        intent.putExtra("alarm_message", message);
        intent.putExtra("id", id);
        // The id is the request code and FLAG_UPDATE_CURRENT replaces the extras of a matching
        // PendingIntent, so scheduling again with the same id reuses that alarm with the new title
        // and message instead of adding a second one.
        PendingIntent operation = PendingIntent.getBroadcast(instance, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) instance.getSystemService(Context.ALARM_SERVICE);
        // Multiplying by 1000L makes the product a long; for example, 90 seconds becomes 90000 ms
        // after now, and RTC_WAKEUP wakes the device at that wall-clock time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L, operation);
    }

    public static void buyCoins(String serviceId, String productName) {
        Billing.requestPayment(instance, serviceId, productName);
    }

    public static void offerAd() {
        instance.runOnUiThread(new AdOfferRunnable(instance));
    }

    public static void openSocialDialog(String message) {
        instance.runOnUiThread(new SocialDialogRunnable(instance, message));
    }

    public static void requestGraphPath(final String path) {
        // The handler captures path so that both outcomes tell the script which request finished;
        // failure sends only the path and does not pass the error object on.
        instance.runOnUiThread(new GraphRequestRunnable(new GraphHandler() {
            @Override
            public void success(Object data) {
                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("path", path);
                args.put("data", data);
                instance.callCocosFunction("graphSuccess", args);
            }

            @Override
            public void failure(Object error) {
                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("path", path);
                instance.callCocosFunction("graphFailure", args);
            }
        }, path));
    }
}

/*
 * Tests the static methods of MainActivity: local notifications scheduled through AlarmManager,
 * coin purchases through Billing, an ad offer dialog, and social dialogs and graph requests that
 * use the Facebook SDK types. ScriptBridge.calls() records each result that reaches the game as a
 * name followed by its arguments, and most tests compare against that list. The work these calls
 * start is posted to the main looper, so the tests idle it before asserting.
 */
package com.obroren.mrod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.Request;
import com.facebook.model.GraphObject;
import com.facebook.widget.WebDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import ads.Pollfish;
import billing.Billing;
import engine.ScriptBridge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Each test gets a fresh activity, and setup runs it through create, start and resume,
        // after which ScriptBridge returns it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOpensTheGameWithTheEngineBehindIt() {
        assertTrue(!activity.isFinishing());
        assertEquals(activity, ScriptBridge.getActivity());
    }

    @Test
    public void scheduledNotificationFiresAndOpensTheGame() throws Exception {
        // The arguments are the title, the text, notification id 7 and a delay of 60; the alarm
        // lies more than 50,000 ms ahead, so the delay is in seconds.
        MainActivity.scheduleLocalNotification("Spin", "Free spins wait", 7, 60);
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 50_000);
        // Sending the alarm's pending intent delivers it as the alarm would, and idling lets the
        // receiver post notification 7.
        alarm.operation.send();
        idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("Spin", shadowOf(notification).getContentTitle().toString());
        assertEquals("Free spins wait", shadowOf(notification).getContentText().toString());
        // Tapping the notification opens MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void coinsAreCreditedOnlyForABilledKnownPack() {
        // Without billNextPaymentForTest the purchase is not billed, so nothing is credited.
        MainActivity.buyCoins("filmcoins1000", "rollmrodcoins100000");
        idle();
        assertEquals(Collections.emptyList(), ScriptBridge.calls());

        Billing.billNextPaymentForTest();
        // A billed purchase with this product id credits the amount given in the second argument,
        // 220000.
        MainActivity.buyCoins("921454fcebdaac138fcf05ad833cda3a", "rollmrodcoins220000");
        idle();
        assertEquals(Arrays.asList("addCurrency {amount=220000}"), ScriptBridge.calls());

        Billing.billNextPaymentForTest();
        // The purchase is billed, but filmcoins1000 gets no credit, so the count stays at one.
        MainActivity.buyCoins("filmcoins1000", "rollmrodcoins220000");
        idle();
        assertEquals(1, ScriptBridge.calls().size());
    }

    @Test
    public void offeredAdIsShownByThePositiveButton() {
        MainActivity.offerAd();
        idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the offer opens a Pollfish dialog and shows it.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Pollfish);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private WebDialog openSocialDialog() {
        MainActivity.openSocialDialog("Play with me");
        idle();
        return (WebDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void socialDialogCompletionReachesTheGame() {
        // Completing with values and no error reports socialSuccess, completing with an error
        // reports socialFailure, and cancelling the third dialog is reported as socialSuccess as
        // well.
        openSocialDialog().complete(new Bundle(), null);
        openSocialDialog().complete(null, new FacebookException("network down"));
        Dialog cancelled = openSocialDialog();
        cancelled.cancel();
        idle();
        assertEquals(Arrays.asList("socialSuccess {}", "socialFailure {}", "socialSuccess {}"),
                ScriptBridge.calls());
    }

    @Test
    public void graphPathAnswersReachTheGame() {
        GraphObject friends = new GraphObject();
        friends.setProperty("data", "[ann, bob]");
        // Canned answers: one graph object that holds data, and one that is empty.
        Request.putGraphObject("me/friends", friends);
        Request.putGraphObject("me/empty", new GraphObject());

        MainActivity.requestGraphPath("me/friends");
        MainActivity.requestGraphPath("me/empty");
        MainActivity.requestGraphPath("no/such/path");
        idle();
        // Only the path with data succeeds; the empty object and the unknown path both report
        // graphFailure with their path.
        assertEquals(3, ScriptBridge.calls().size());
        assertTrue(ScriptBridge.calls().get(0).startsWith("graphSuccess"));
        assertTrue(ScriptBridge.calls().get(0).contains("data=[ann, bob]"));
        assertEquals("graphFailure {path=me/empty}", ScriptBridge.calls().get(1));
        assertEquals("graphFailure {path=no/such/path}", ScriptBridge.calls().get(2));
    }
}

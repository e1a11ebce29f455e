/*
 * Checks that Analytics turns report calls into com.bn.ACTION_DEVICE_KPI broadcasts carrying
 * component, type and data extras. A receiver registered before each test collects every
 * broadcast. Sending happens off the test thread, so sentUntilMarker sends a marker event, polls
 * until the marker is the latest broadcast, returns the earlier broadcasts as "component / type /
 * data" strings and clears the list. The tests cover event naming, the payload size limit and
 * metrics that go out only when the internal-mode property is set.
 */
package com.lorvoro.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemProperties;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Written by the receiver on the main looper, and read by the test thread only after idle()
     * has run those deliveries.
     */
    private final List<Intent> received = new ArrayList<Intent>();

    @Before
    public void listen() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("com.bn.ACTION_DEVICE_KPI"));
    }

    /** Events go out on one worker thread, in order: waits until a last marker event arrives. */
    private List<String> sentUntilMarker() throws Exception {
        Analytics.reportEvent(context, "marker", "done");
        // Polls at most 500 times at 10 ms each, about five seconds; each round idles the main
        // looper so that pending broadcasts reach the receiver.
        for (int i = 0; i < 500 && (received.isEmpty()
                || !"marker".equals(received.get(received.size() - 1).getStringExtra("com.bn.extra.kpi.COMPONENT"))); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> sent = new ArrayList<String>();
        // The last entry is the marker itself and is left out.
        for (Intent intent : received.subList(0, received.size() - 1)) {
            sent.add(intent.getStringExtra("com.bn.extra.kpi.COMPONENT") + " / "
                    + intent.getStringExtra("com.bn.extra.kpi.TYPE") + " / "
                    + intent.getStringExtra("com.bn.extra.kpi.DATA"));
        }
        // Cleared so that the next call in the same test starts from an empty list.
        received.clear();
        return sent;
    }

    private void setInternalMode(boolean internal) {
        SystemProperties.set("persist.bn.kpi.enabled", Boolean.toString(internal));
        // Clearing mKeyChecked makes Analytics read the property again on its next report, so the
        // mode set here takes effect.
        ReflectionHelpers.setStaticField(Analytics.class, "mKeyChecked", false);
    }

    @Test
    public void eventsReachTheKpiReceiver() throws Exception {
        Analytics.reportEvent(context, "reader", "open_book");
        Analytics.reportPlatformEvent(context, "boot_done", new JSONObject().put("ms", 900));
        Analytics.reportEventStart(context, "reader", "sync", "42");
        Analytics.reportEventFail(context, "reader", "sync");

        List<String> sent = sentUntilMarker();
        // A plain event has no payload, so DATA is empty. Start appends _start to the event name
        // and adds a sequenceId, Fail appends _fail, and platform events use the component
        // "platform".
        assertEquals("reader / open_book / ", sent.get(0));
        assertEquals("platform / boot_done / {\"ms\":900}", sent.get(1));
        assertEquals("reader / sync_start / {\"sequenceId\":\"42\"}", sent.get(2));
        assertEquals("reader / sync_fail / ", sent.get(3));
        assertEquals(4, sent.size());
    }

    @Test
    public void shortNamesAreDroppedAndLongPayloadsReplaced() throws Exception {
        Analytics.reportEvent(context, "r", "open_book");
        Analytics.reportEvent(context, "reader", "go");
        StringBuilder big = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            big.append('x');
        }
        Analytics.reportEvent(context, "reader", "big_event", new JSONObject().put("b", big));

        List<String> sent = sentUntilMarker();
        // The one-letter component and the two-letter event name are both dropped. The JSON
        // {"b":"x…x"} is 9000 characters plus 8 for the braces, key and quotes, which gives 9008.
        // That is more than 8096, so the payload is replaced by an error message.
        assertEquals(1, sent.size());
        assertEquals("reader / big_event / {\"errorMessage\":\"payload is too big (9008 > 8096)\"}", sent.get(0));
    }

    @Test
    public void metricsAreSentOnlyInInternalMode() throws Exception {
        setInternalMode(false);
        Analytics.reportMetric(context, "reader", "page_turn_time", "render", 12L);
        // With the property false, the metric is dropped and only the marker arrives.
        assertEquals(0, sentUntilMarker().size());

        setInternalMode(true);
        Analytics.reportPlatformMetric(context, "page_turn_time", "render", 12L);
        List<String> sent = sentUntilMarker();
        // Internal mode is switched off again before the asserts, so a failing assert does not
        // leave it on.
        setInternalMode(false);
        assertEquals(1, sent.size());
        String[] parts = sent.get(0).split(" / ");
        assertEquals("platform", parts[0]);
        // Metric types get the __metric__ prefix, and the payload nests each metric by name under
        // "metrics" with a double value and the unit text "milliseconds", the same as
        // KpiUnit.MILLISECONDS.getText().
        assertEquals("__metric__page_turn_time", parts[1]);
        JSONObject payload = new JSONObject(parts[2]);
        assertEquals(20120707, payload.getInt("version"));
        JSONObject render = payload.getJSONObject("metrics").getJSONObject("render");
        assertEquals(12.0, render.getDouble("value"), 0.0);
        assertEquals("milliseconds", render.getString("unitType"));
    }
}

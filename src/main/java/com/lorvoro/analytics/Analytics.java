package com.lorvoro.analytics;

import android.app.ActivityManagerNative;
import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends KPI events as broadcasts. Plain events go out in any mode; metrics are sent, and logging
 * happens, only in internal mode.
 */
public class Analytics
{
    private static final String TAG = "ANALYTICS";
    private static final Boolean DEBUG = true;
    private static final Boolean LOG_ENABLED = false;

    /**
     * The minimum length, in characters, for an event component.
     */
    public static final int EVENT_COMPONENT_MIN_BYTES = 2;

    /**
     * The maximum length, in characters, for an event component.
     */
    public static final int EVENT_COMPONENT_MAX_BYTES = 128;

    /**
     * The minimum length, in characters, for an event action.
     */
    public static final int EVENT_ACTION_MIN_BYTES = 4;

    /**
     * The maximum length, in characters, for an event action.
     */
    public static final int EVENT_ACTION_MAX_BYTES = 128;

    /**
     * The maximum amount of bytes, in characters, allowed for the event data payload.
     */
    public static final int EVENT_PAYLOAD_MAX_BYTES = 8096;

    /** The minimum length, in characters, for a metric test name. */
    public static final int EVENT_TEST_MIN_BYTES = 8;

    /** The maximum length, in characters, for a metric test name. */
    public static final int EVENT_TEST_MAX_BYTES = 118;

    /** The minimum length, in characters, for metric marker. */
    public static final int EVENT_MARKER_MIN_BYTES = 3;

    /** The maximum length, in characters, for a metric marker. */
    public static final int EVENT_MARKER_MAX_BYTES = 16;

    /** The minimum length, in characters, for an full event name */
    public static final int EVENT_NAME_MIN_BYTES = 8;

    /** The maximum length, in characters, for an full event name */
    public static final int EVENT_NAME_MAX_BYTES = 111;

    private static final String ACTION_DEVICE_KPI = "com.bn.ACTION_DEVICE_KPI";

    /**
     * Prefixed to the test name to form a metric's action. At 10 characters it lets the longest
     * test name, 118, exactly fill the 128-character action limit.
     */
    private static final String METRIC_TCID = "__metric__";

    /**
     * Extra keys the broadcast carries; receivers read them by these exact strings.
     */
    private static final String EXTRA_TIMESTAMP = "com.bn.extra.kpi.TIMESTAMP";
    private static final String EXTRA_COMPONENT = "com.bn.extra.kpi.COMPONENT";
    private static final String EXTRA_TYPE = "com.bn.extra.kpi.TYPE";
    private static final String EXTRA_DATA = "com.bn.extra.kpi.DATA";
    private static final String EXTRA_PID = "com.bn.extra.kpi.PID";

    private static final String MARKER_START = "start";
    private static final String MARKER_INPROGRESS = "inProgress";
    private static final String MARKER_END = "end";
    private static final String MARKER_FAIL = "fail";

    /**
     * JSON keys of the metric payload; changing them changes the format receivers parse.
     */
    private static final String SEQUENCE_ID_TAG = "sequenceId";
    private static final String METRICS_TAG = "metrics";
    private static final String VALUE_TAG = "value";
    private static final String UNIT_TYPE_TAG = "unitType";
    private static final String API_VERSION_TAG = "version";
    /**
     * Sent under version in every metric payload.
     */
    private static final int apiVersion = 20120707;

    /**
     * One worker thread, so events are broadcast in the order they were accepted, off the caller's
     * thread.
     */
    private static final int THREAD_POOL_SIZE = 1;

    private static final String KPI_SYSTEM_KEY_ENABLED = "persist.bn.kpi.enabled";

    /**
     * Cache for isInternalMode, filled on its first call.
     */
    private static boolean mKeyChecked = false;
    private static boolean mKeyValue = false;

    private static void logError(String message)
    {
        if (logEnabled())
        {
            Log.e(TAG, message);
        }
    }

    private static void logError(String message, Throwable tr)
    {
        if (logEnabled())
        {
            Log.e(TAG, message, tr);
        }
    }

    private static void logWarning(String message)
    {
        if (logEnabled())
        {
            Log.w(TAG, message);
        }
    }

    private static void logDebug(String message)
    {
        if (DEBUG && logEnabled())
        {
            Log.d(TAG, message);
        }
    }

    /**
     * True only in internal mode, since LOG_ENABLED is false; all log helpers go through this.
     */
    private static boolean logEnabled()
    {
        return LOG_ENABLED || isInternalMode(); // by default logging is only enabled for internal mode
    }

    private static ExecutorService mExecutorService = Executors.newFixedThreadPool(THREAD_POOL_SIZE);

    /**
     * Core path for all events. The component must be 2 to 128 characters and the action 4 to 128,
     * or the event is dropped with only a log.
     */
    private static void reportEvent(Context ctx, String devComponent, String actionType, String payload)
    {
        if (nameCheck("Component", devComponent, EVENT_COMPONENT_MIN_BYTES, EVENT_COMPONENT_MAX_BYTES)
                && nameCheck("Action", actionType, EVENT_ACTION_MIN_BYTES, EVENT_ACTION_MAX_BYTES))
        {
            if (payload != null)
            {
                // Over-long payloads are not truncated: the event is still sent, with the payload
                // swapped for an error object. Example: 9000 characters gives
                // {"errorMessage":"payload is too big (9000 > 8096)"}.
                int payloadLength = payload.length();
                if (payloadLength > EVENT_PAYLOAD_MAX_BYTES)
                {
                    logError(devComponent
                            + " / "
                            + actionType
                            + " payload is too big ("
                            + payloadLength
                            + " > "
                            + EVENT_PAYLOAD_MAX_BYTES
                            + ")");
                    JSONObject jerr = new JSONObject();
                    try
                    {
                        jerr.put("errorMessage", "payload is too big (" + payloadLength + " > " + EVENT_PAYLOAD_MAX_BYTES + ")");
                    }
                    catch (JSONException je)
                    {
                        logError(je.getMessage());
                    }
                    payload = jerr.toString();
                }
            }
            else
            {
                // A null payload is sent as an empty string.
                payload = "";
            }
            logDebug("reportEvent: " + devComponent + " / " + actionType + ", " + payload);
            // Before the system is ready the event is dropped, not queued.
            if (ActivityManagerNative.isSystemReady())
            {
                mExecutorService.execute(new eventTask(ctx, devComponent, actionType, payload));
            }
            else
            {
                logWarning("Unable to report Event " + devComponent + " / " + actionType + " : system is not ready");
            }
        }
    }

    /**
     * Carries one accepted event to the worker thread.
     */
    private static class eventTask implements Runnable
    {
        private Context mContext;
        private String mDevComponent, mActionType, mData;

        public eventTask(Context ctx, String devComponent, String actionType, String data)
        {
            mContext = ctx;
            mDevComponent = devComponent;
            mActionType = actionType;
            mData = data;
        }

        @Override
        public void run()
        {
            // The timestamp is taken when the task runs, which can be later than the report call
            // if the queue is backed up.
            Intent intent = new Intent(ACTION_DEVICE_KPI);
            intent.putExtra(EXTRA_TIMESTAMP, System.currentTimeMillis()).putExtra(EXTRA_COMPONENT, mDevComponent)
                    .putExtra(EXTRA_TYPE, mActionType).putExtra(EXTRA_DATA, mData);
            // Catching here keeps a failed broadcast from escaping the task; the event is lost and
            // only logged.
            try
            {
                mContext.sendBroadcast(intent);
            }
            catch (Throwable t)
            {
                logError("Exception broadcasting Analytics event: Component = " + ((mDevComponent != null) ? mDevComponent : "null")
                        + ", Action = " + ((mActionType != null) ? mActionType : "null"), t);
            }
        }
    }

    /**
     * Both bounds are inclusive and measured with String.length(), so in UTF-16 characters, not
     * bytes. Null fails. Example: with 4 to 128, a 3-character action fails and a 128-character
     * one passes.
     */
    private static boolean nameCheck(String name, String value, int min_length, int max_length)
    {
        boolean result = false;
        if (value == null)
        {
            logError("Unable to report Event: " + name + " is Null");
        }
        else
        {
            int nlen = value.length();
            if (nlen > max_length)
            {
                logError("Unable to report Event: " + name + " is too big (" + nlen + " > " + max_length + ") - " + value);
            }
            else if (nlen < min_length)
            {
                logError("Unable to report Event: " + name + " is too small, (" + nlen + " < " + min_length + ") - " + value);
            }
            else
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * Reports a monitorable Event.
     *
     * @param ctx The current context.
     * @param devComponent A developer-defined component for the event. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_).<br>
     *            No spaces are allowed.
     * @param eventName A developer-defined name for the event. It is strongly recommended that you follow the same character guidelines as for the
     *            devComponent, although it is not required.
     * @see #isInternalMode()
     */
    public static void reportEvent(Context ctx, String devComponent, String eventName)
    {
        reportEvent(ctx, devComponent, eventName, "");
    }

    /**
     * A null JSONObject is sent as an empty payload.
     */
    public static void reportEvent(Context ctx, String devComponent, String eventName, JSONObject payload)
    {
        reportEvent(ctx, devComponent, eventName, (payload != null) ? payload.toString() : "");
    }

    /**
     * Reports a monitorable Event to the "platform" component. For more details, see {@link #reportEvent}.
     *
     * @param ctx The current context.
     * @param eventName A developer-defined name for the event.
     */
    public static void reportPlatformEvent(Context ctx, String eventName)
    {
        reportEvent(ctx, "platform", eventName);
    }

    /**
     * Reports a monitorable Event to the "platform" component. For more details, see {@link #reportEvent}.
     *
     * @param ctx The current context.
     * @param eventName A developer-defined name for the event.
     * @param payload A JSONObject containing additional data about the event.
     */
    public static void reportPlatformEvent(Context ctx, String eventName, JSONObject payload)
    {
        reportEvent(ctx, "platform", eventName, payload);
    }

    /**
     * Sends eventName_marker as the action. eventName is checked alone here and the combined name
     * again in reportEvent, so a 125-character name with _end (129 characters) is dropped. A
     * non-empty sequenceId is written into the caller's payload object, adding or replacing its
     * sequenceId key. If payload is null, a new object is made.
     */
    private static void reportEventMarked(Context ctx, String devComponent, String eventName, String marker, String sequenceId, JSONObject payload)
    {
        if (nameCheck("marker", marker, EVENT_MARKER_MIN_BYTES, EVENT_MARKER_MAX_BYTES)
                && nameCheck("eventName", eventName, EVENT_ACTION_MIN_BYTES, EVENT_ACTION_MAX_BYTES))
        {
            String markedEvent = eventName + "_" + marker;
            if (sequenceId != null && sequenceId.length() > 0)
            {
                if (payload == null)
                {
                    payload = new JSONObject();
                }
                try
                {
                    payload.put(SEQUENCE_ID_TAG, sequenceId);
                }
                catch (JSONException e)
                {
                    logError(e.getMessage());
                }
            }
            reportEvent(ctx, devComponent, markedEvent, payload);
        }
    }

    /**
     * Overloads without a sequenceId pass null, so no sequenceId key is added.
     */
    public static void reportEventStart(Context ctx, String devComponent, String eventName)
    {
        reportEventStart(ctx, devComponent, eventName, null, null);
    }

    public static void reportEventStart(Context ctx, String devComponent, String eventName, String sequenceId)
    {
        reportEventStart(ctx, devComponent, eventName, sequenceId, null);
    }

    public static void reportEventStart(Context ctx, String devComponent, String eventName, JSONObject payload)
    {
        reportEventStart(ctx, devComponent, eventName, null, payload);
    }

    public static void reportEventStart(Context ctx, String devComponent, String eventName, String sequenceId, JSONObject payload)
    {
        reportEventMarked(ctx, devComponent, eventName, MARKER_START, sequenceId, payload);
    }

    public static void reportEventInProgress(Context ctx, String devComponent, String eventName)
    {
        reportEventInProgress(ctx, devComponent, eventName, null, null);
    }

    public static void reportEventInProgress(Context ctx, String devComponent, String eventName, String sequenceId)
    {
        reportEventInProgress(ctx, devComponent, eventName, sequenceId, null);
    }

    public static void reportEventInProgress(Context ctx, String devComponent, String eventName, JSONObject payload)
    {
        reportEventInProgress(ctx, devComponent, eventName, null, payload);
    }

    public static void reportEventInProgress(Context ctx, String devComponent, String eventName, String sequenceId, JSONObject payload)
    {
        reportEventMarked(ctx, devComponent, eventName, MARKER_INPROGRESS, sequenceId, payload);
    }

    public static void reportEventEnd(Context ctx, String devComponent, String eventName)
    {
        reportEventEnd(ctx, devComponent, eventName, null, null);
    }

    public static void reportEventEnd(Context ctx, String devComponent, String eventName, String sequenceId)
    {
        reportEventEnd(ctx, devComponent, eventName, sequenceId, null);
    }

    public static void reportEventEnd(Context ctx, String devComponent, String eventName, JSONObject payload)
    {
        reportEventEnd(ctx, devComponent, eventName, null, payload);
    }

    public static void reportEventEnd(Context ctx, String devComponent, String eventName, String sequenceId, JSONObject payload)
    {
        reportEventMarked(ctx, devComponent, eventName, MARKER_END, sequenceId, payload);
    }

    public static void reportEventFail(Context ctx, String devComponent, String eventName)
    {
        reportEventFail(ctx, devComponent, eventName, null, null);
    }

    public static void reportEventFail(Context ctx, String devComponent, String eventName, String sequenceId)
    {
        reportEventFail(ctx, devComponent, eventName, sequenceId, null);
    }

    public static void reportEventFail(Context ctx, String devComponent, String eventName, JSONObject payload)
    {
        reportEventFail(ctx, devComponent, eventName, null, payload);
    }

    public static void reportEventFail(Context ctx, String devComponent, String eventName, String sequenceId, JSONObject payload)
    {
        reportEventMarked(ctx, devComponent, eventName, MARKER_FAIL, sequenceId, payload);
    }

    /**
     * Reports a Metrics event. For more information on formatting the payload data, see API documentation.
     *
     * @param ctx The current context.
     * @param devComponent A developer-defined component for the event. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_).<br>
     *            No spaces are allowed.
     * @param actionType The event action name for the metric.
     * @param data JSONObject containing performance metrics data.
     * @see #isInternalMode()
     */
    private static void reportMetric(Context ctx, String devComponent, String actionType, JSONObject data)
    {
        // Unlike plain events, metrics are dropped outside internal mode.
        if (isInternalMode())
        {
            reportEvent(ctx, devComponent, actionType, data.toString());
        }
    }

    /**
     * Reports a single performance metrics value. This values will be displayed as a line on a scalar graph. If multiple values are expected within a single test, consider using
     * {@link #reportEventStart}, {@link #reportEventInProgress}, {@link #reportEventEnd}, and {@link #reportEventFail}.
     *
     * @param ctx The current context.
     * @param devComponent A developer-defined component for the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_).<br>
     *            No spaces are allowed.
     * @param testName A developer-defined name for the test.
     * @param metricName The name of the metric. a-z, A-Z, 0-9, period (.) and underscore (_). No spaces are allowed.
     * @param metricValue The metric data.
     * @param unitId The unit of the metric data.
     * @see #reportMetric
     * @see #reportEventStart
     * @see #reportEventInProgress
     * @see #reportEventEnd
     * @see #reportEventFail
     * @see #isInternalMode()
     */
    public static void reportMetric(Context ctx, String devComponent, String testName, String metricName, long metricValue, KpiUnit unitId)
    {
        // Longs beyond 2^53 in magnitude lose precision in the cast to double.
        reportMetric(ctx, devComponent, testName, metricName, (double) metricValue, unitId);
    }

    /**
     * Reports a single performance metrics value. The metrics will be displayed in milliseconds. This values will be displayed as a line on a scalar graph. If multiple values are
     * expected within a single test, consider using {@link #reportEventStart}, {@link #reportEventInProgress}, {@link #reportEventEnd}, and {@link #reportEventFail}.
     *
     * @param ctx The current context.
     * @param devComponent A developer-defined component for the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_).<br>
     *            No spaces are allowed.
     * @param testName A developer-defined name for the test.
     * @param metricName The name of the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_). No spaces are allowed.
     * @param metricValue The metric data. This value will be in milliseconds.
     * @see #reportMetric
     * @see #reportEventStart
     * @see #reportEventInProgress
     * @see #reportEventEnd
     * @see #reportEventFail
     * @see #isInternalMode()
     */
    public static void reportMetric(Context ctx, String devComponent, String testName, String metricName, long metricValue)
    {
        // Without a unit, values are labelled milliseconds.
        reportMetric(ctx, devComponent, testName, metricName, metricValue, KpiUnit.MILLISECONDS);
    }

    /**
     * Reports a single performance metrics value. The metrics will be displayed in milliseconds. This values will be displayed as a line on a scalar graph. If multiple values are
     * expected within a single test, consider using {@link #reportEventStart}, {@link #reportEventInProgress}, {@link #reportEventEnd}, and {@link #reportEventFail}.
     *
     * @param ctx The current context.
     * @param devComponent A developer-defined component for the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_).<br>
     *            No spaces are allowed.
     * @param testName A developer-defined name for the test.
     * @param metricName The name of the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_). No spaces are allowed.
     * @param metricValue The metric data. This value will be in milliseconds.
     * @see #reportMetric
     * @see #reportEventStart
     * @see #reportEventInProgress
     * @see #reportEventEnd
     * @see #reportEventFail
     * @see #isInternalMode()
     */
    public static void reportMetric(Context ctx, String devComponent, String testName, String metricName, double metricValue)
    {
        reportMetric(ctx, devComponent, testName, metricName, metricValue, KpiUnit.MILLISECONDS);
    }

    /**
     * Reports a single performance metrics value. This values will be displayed as a line on a scalar graph. If multiple values are expected within a single test, consider using
     * {@link #reportEventStart}, {@link #reportEventInProgress}, {@link #reportEventEnd}, and {@link #reportEventFail}.
     *
     * @param ctx The current context.
     * @param devComponent A developer-defined component for the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_).<br>
     *            No spaces are allowed.
     * @param testName A developer-defined name for the test.
     * @param metricName The name of the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_). No spaces are allowed.
     * @param metricValue The metric data.
     * @param unitId The unit of the metric data.
     * @see #reportMetric
     * @see #reportEventStart
     * @see #reportEventInProgress
     * @see #reportEventEnd
     * @see #reportEventFail
     * @see #isInternalMode()
     */
    public static void reportMetric(Context ctx, String devComponent, String testName, String metricName, double metricValue, KpiUnit unitId)
    {
        // testName must be 8 to 118 characters. With the 10-character prefix, the action is 18 to
        // 128, inside the action limits.
        if (nameCheck("testName", testName, EVENT_TEST_MIN_BYTES, EVENT_TEST_MAX_BYTES))
        {
            try
            {
                // Builds
                // {"metrics":{metricName:{"value":v,"unitType":unit}},"version":apiVersion}. A NaN
                // or infinite value makes put throw JSONException, and the metric is then only
                // logged.
                JSONObject data = new JSONObject();
                data.put(VALUE_TAG, metricValue);
                data.put(UNIT_TYPE_TAG, unitId.getText());
                JSONObject metricsData = new JSONObject();
                metricsData.put(metricName, data);
                JSONObject metricsPayload = new JSONObject();
                metricsPayload.put(METRICS_TAG, metricsData);
                metricsPayload.put(API_VERSION_TAG, apiVersion);
                reportMetric(ctx, devComponent, METRIC_TCID + testName, metricsPayload);
            }
            catch (JSONException e)
            {
                logError(e.getMessage());
            }
        }
    }

    /**
     * Reports a single performance metrics value to the "platform" component. Metrics will be displayed in milliseconds.
     *
     * @param ctx The current context.
     * @param testName A developer-defined name for the test.
     * @param metricName The name of the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_). No spaces are allowed.
     * @param metricValue The metric data.
     * @see #reportMetric(Context,String,String,String,long)
     * @see #isInternalMode()
     */
    public static void reportPlatformMetric(Context ctx, String testName, String metricName, long metricValue)
    {
        reportMetric(ctx, "platform", testName, metricName, metricValue, KpiUnit.MILLISECONDS);
    }

    /**
     * Reports a single performance metrics value to the "platform" component. For more information, see the API documentation.
     *
     * @param ctx The current context.
     * @param testName A developer-defined name for the test.
     * @param metricName The name of the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_). No spaces are allowed.
     * @param metricValue The metric data.
     * @param unitId The unit of the metric data.
     * @see #reportMetric(Context,String,String,String,long,KpiUnit)
     * @see #isInternalMode()
     */
    public static void reportPlatformMetric(Context ctx, String testName, String metricName, long metricValue, KpiUnit unitId)
    {
        reportMetric(ctx, "platform", testName, metricName, (double) metricValue, unitId);
    }

    /**
     * Reports a single performance metrics value to the "platform" component. Metrics will be displayed in milliseconds.
     *
     * @param ctx The current context.
     * @param testName A developer-defined name for the test.
     * @param metricName The name of the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_). No spaces are allowed.
     * @param metricValue The metric data.
     * @see #reportMetric(Context,String,String,String,double)
     * @see #isInternalMode()
     */
    public static void reportPlatformMetric(Context ctx, String testName, String metricName, double metricValue)
    {
        reportMetric(ctx, "platform", testName, metricName, metricValue, KpiUnit.MILLISECONDS);
    }

    /**
     * Reports a single performance metrics value to the "platform" component. For more information, see the API documentation.
     *
     * @param ctx The current context.
     * @param testName A developer-defined name for the test.
     * @param metricName The name of the metric. Use only characters in a-z, A-Z, 0-9, period (.) and underscore (_). No spaces are allowed.
     * @param metricValue The metric data.
     * @param unitId The unit of the metric data.
     * @see #reportMetric(Context,String,String,String,double,KpiUnit)
     * @see #isInternalMode()
     */
    public static void reportPlatformMetric(Context ctx, String testName, String metricName, double metricValue, KpiUnit unitId)
    {
        reportMetric(ctx, "platform", testName, metricName, metricValue, unitId);
    }

    /**
     * This checks if the Analytics is in internal mode or not, based on the "persist.bn.kpi.enabled" system property.
     *
     * @return An internal flag that indicates if Analytics is in internal mode.
     * @see #reportEvent
     * @see #reportEventStart
     * @see #reportEventInProgress
     * @see #reportEventEnd
     * @see #reportEventFail
     */
    public static boolean isInternalMode()
    {
        // Read once, then cached; a later change to the property is not seen until the process
        // restarts.
        if (!mKeyChecked)
        {
            mKeyValue = SystemProperties.getBoolean(KPI_SYSTEM_KEY_ENABLED, false);
            mKeyChecked = true;
        }
        return mKeyValue;
    }
}

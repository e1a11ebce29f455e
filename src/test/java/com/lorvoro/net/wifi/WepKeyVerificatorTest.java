/*
 * Checks how WepKeyVerificator schedules a WEP_KEY_FAILURE message on the handler of a state
 * machine running on the main looper, depending on whether the native layer can start the
 * verification. failureDueIn reads the delay as the next scheduled task time minus the current
 * uptime, so a result of 0 means the failure was posted for immediate delivery.
 */
package com.lorvoro.net.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiNative;
import android.os.Looper;
import android.os.SystemClock;

import com.android.internal.util.StateMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WepKeyVerificatorTest {

    /**
     * An empty anonymous subclass is enough, because the test uses only its handler and message
     * queue.
     */
    private final StateMachine controller = new StateMachine("wifi", Looper.getMainLooper()) { };
    private final WifiNative wifiNative = new WifiNative();
    private final WepKeyVerificator verificator =
            new WepKeyVerificator(RuntimeEnvironment.getApplication(), controller, wifiNative);

    private long failureDueIn() {
        assertTrue(controller.getHandler().hasMessages(WepKeyVerificator.WEP_KEY_FAILURE));
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void failureIsPostedAtOnceWhenTheCheckCannotStart() {
        // Without connectToSupplicant the check cannot start, so the failure is due at once and
        // nothing is left verifying.
        verificator.startWepKeyVerification();
        assertEquals(0, failureDueIn());
        assertFalse(wifiNative.isVerifyingWepKey());
    }

    @Test
    public void failureIsDelayedWhileTheCheckRunsAndStopEndsIt() {
        // Connecting first lets verification start; the failure then waits
        // NOOK_WEP_KEY_VERIFY_INTERVAL milliseconds, and stopping clears the native verifying
        // flag.
        wifiNative.connectToSupplicant();
        verificator.startWepKeyVerification();
        assertEquals(WepKeyVerificator.NOOK_WEP_KEY_VERIFY_INTERVAL, failureDueIn());
        assertTrue(wifiNative.isVerifyingWepKey());
        verificator.stopWepKeyVerification();
        assertFalse(wifiNative.isVerifyingWepKey());
    }
}

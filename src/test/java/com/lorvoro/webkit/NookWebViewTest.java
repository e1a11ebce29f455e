/*
 * Checks the embedded FPS meter of NookWebView: draws within the first second leave the meter text
 * empty, and the first draw after more than a second writes the frame rate as FPS : followed by a
 * number with two decimals.
 */
package com.lorvoro.webkit;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NookWebViewTest {

    @Test
    public void fpsMeterShowsTheRateOfTheLastSecond() throws Exception {
        NookWebView webView = new NookWebView(RuntimeEnvironment.getApplication());
        TextView meter = new TextView(RuntimeEnvironment.getApplication());
        webView.setEmbeddedFpsMeter(meter);
        Canvas canvas = new Canvas();
        webView.onDraw(canvas);

        // Only a handful of frames fall in the window, so the pattern below accepts a single
        // leading digit from 0 to 4.
        for (int i = 0; i < 4; i++) {
            webView.onDraw(canvas);
        }
        assertEquals("", meter.getText().toString());
        // Sleeping past one second makes the next draw the one that updates the meter.
        Thread.sleep(1100);
        webView.onDraw(canvas);
        assertEquals(true, meter.getText().toString().matches("FPS : [0-4]\\.\\d\\d"));
    }
}

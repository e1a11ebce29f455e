/*
 * Checks the NookSettingsActivity template. A subclass supplies only a title resource id and a
 * layout resource id. The base activity shows that title in its header, exposes the layout and a
 * progress bar, and finishes when its back button is clicked.
 */
package com.lorvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorvoro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NookSettingsActivityTest {

    /** A settings screen as a calling program writes one. */
    public static class WifiSettings extends NookSettingsActivity {
        @Override
        protected int getTitleResourceId() {
            return R.string.network_title;
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.nook_settings_header;
        }
    }

    @Test
    public void showsTitleAndBodyAndGoesBack() {
        WifiSettings screen = Robolectric.buildActivity(WifiSettings.class).setup().get();
        // The network_title string resolves to "Wi-Fi problem", and the base activity must put it
        // into the title view.
        assertEquals("Wi-Fi problem", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertNotNull(screen.getLayout().findViewById(R.id.backButton));
        assertNotNull(screen.getProgressBar());

        screen.findViewById(R.id.back_button).performClick();
        // isFinishing is true only if the click led to finish().
        assertTrue(screen.isFinishing());
    }
}

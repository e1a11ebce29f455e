/*
 * Checks that a subclass of NookSettingsPreferenceActivity that supplies only a title string
 * resource gets a header whose title view shows that string and whose back button finishes the
 * activity.
 */
package com.lorvoro.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorvoro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NookSettingsPreferenceActivityTest {

    /** A preference screen as a calling program writes one. */
    public static class CardPreferences extends NookSettingsPreferenceActivity {
        /**
         * This is the only override the screen provides; it selects the format-card title that is
         * checked below.
         */
        @Override
        protected int getTitleResourceId() {
            return R.string.sdcard_format_title;
        }
    }

    @Test
    public void headerShowsTitleAndGoesBack() {
        CardPreferences screen = Robolectric.buildActivity(CardPreferences.class).setup().get();
        assertEquals("Format memory card", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        // Clicking back is expected to finish the activity.
        screen.findViewById(R.id.backButton).performClick();
        assertTrue(screen.isFinishing());
    }
}

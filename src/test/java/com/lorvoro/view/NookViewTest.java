/*
 * Checks that NookView.setSystemUiVisibility passes its flag on to the view unchanged, and that
 * setSystemUiExtras hands the same RemoteViews instance to SystemBar.
 */
package com.lorvoro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.RemoteViews;

import device.SystemBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NookViewTest {

    @Test
    public void flagsReachTheViewAndExtrasTheSystemBar() {
        View view = new View(RuntimeEnvironment.getApplication());
        NookView.setSystemUiVisibility(view, NookView.SYSTEM_UI_FLAG_HIDE_STATUS_AND_SYSTEM_BAR);
        assertEquals(NookView.SYSTEM_UI_FLAG_HIDE_STATUS_AND_SYSTEM_BAR, view.getSystemUiVisibility());

        // Any layout would work here, because the test compares only identity.
        RemoteViews extras = new RemoteViews("com.obroren.mrod", com.lorvoro.R.layout.nook_settings_header);
        NookView.setSystemUiExtras(view, extras);
        assertSame(extras, SystemBar.getExtras());
    }
}

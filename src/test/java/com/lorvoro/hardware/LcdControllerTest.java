/*
 * Checks LcdController against a fake "lcd" binder service whose rate list holds 60000000, a
 * non-number, 50000000 and 123. Only 60 and 50 come back as rates, so entries that do not parse or
 * do not match a Rate are skipped. Setting R50 works. R24 is not in the list, so setting it throws
 * IllegalArgumentException and leaves the current rate unchanged.
 */
package com.lorvoro.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lorvoro.hardware.LcdController.Rate;

import device.LcdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LcdControllerTest {

    @Test
    public void ratesGoThroughTheLcdService() {
        ShadowServiceManager.addBinderService("lcd", ILcdService.class,
                new LcdService("60000000 x 50000000 123", 60000000));
        LcdController lcd = new LcdController(RuntimeEnvironment.getApplication());

        assertEquals(Arrays.asList(Rate.R60, Rate.R50), lcd.getSupportedRefreshRates());
        assertEquals(Rate.R60, lcd.getDisplayRefreshRate());
        lcd.setDisplayRefreshRate(Rate.R50);
        assertEquals(Rate.R50, lcd.getDisplayRefreshRate());
        try {
            lcd.setDisplayRefreshRate(Rate.R24);
            fail("an unsupported rate is refused");
        } catch (IllegalArgumentException expected) {
            assertEquals(Rate.R50, lcd.getDisplayRefreshRate());
        }
    }
}

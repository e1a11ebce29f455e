/*
 * Tests the static getters of NookBuild, which read system properties and fall back to fixed
 * defaults when a property is unset. The first test records each fallback with no properties set,
 * the second sets several properties and reads them back, and the third checks that isEmulator
 * follows the Build device name. A vendor of bn2, like the unset default of BN2, is not treated as
 * international, while Acme is.
 */
package com.lorvoro.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class NookBuildTest {

    @Test
    public void unsetPropertiesGiveTheFallbacks() {
        assertEquals("en", NookBuild.getLanguage());
        assertEquals("US", NookBuild.getRegion());
        assertEquals("BN2", NookBuild.getVendor());
        assertEquals("bn", NookBuild.getCode());
        assertEquals("ATT", NookBuild.getCarrier());
        assertEquals("BN", NookBuild.getDistributor());
        assertEquals("TBD", NookBuild.getVersion());
        assertEquals(NookBuild.NOOK_DEFAULT_CUSTOMER_CARE_URL, NookBuild.getCustomerCareUrl());
        assertEquals("unknown", NookBuild.getCustomerCareNumber());
        // Email is the one getter here without a fallback, so it returns null when the property is
        // unset.
        assertNull(NookBuild.getCustomerCareEmail());
        assertEquals(NookBuild.NOOK_DEFAULT_CUSTOMER_CARE_WIFI_URL, NookBuild.getCustomerCareWifiUrl());
        assertEquals("unknown", NookBuild.getCorAtRegistration());
        // getNookProperty gives unknown for an unset key, which matches the fallbacks of the
        // customer-care number and the registration getter.
        assertEquals("unknown", NookBuild.getNookProperty("ro.nook.missing"));
        assertEquals("en", NookBuild.NOOK_LOCALE_LANGUAGE);
        assertFalse(NookBuild.isInternational());
    }

    @Test
    public void setPropertiesAreRead() {
        SystemProperties.set("ro.nook.locale.region", "GB");
        SystemProperties.set("ro.nook.vendor", "bn2");
        SystemProperties.set("ro.nook.customercare.email", "help@reader.example");
        SystemProperties.set("ro.nook.customercare.swupdateurl", "http://reader.example/u");
        SystemProperties.set("ro.nook.serial", "42");
        assertEquals("GB", NookBuild.getRegion());
        assertEquals("help@reader.example", NookBuild.getCustomerCareEmail());
        assertEquals("http://reader.example/u", NookBuild.getCustomerCareSwUpdateUrl());
        assertEquals("42", NookBuild.getNookProperty("ro.nook.serial"));
        assertFalse(NookBuild.isInternational());
        // Changing the vendor after an earlier call takes effect at once, so the value is read on
        // each call.
        SystemProperties.set("ro.nook.vendor", "Acme");
        assertTrue(NookBuild.isInternational());
    }

    @Test
    public void emulatorIsTheBnEmuDevice() {
        // bn_emu is reported as the emulator and bn_reader is not.
        ShadowBuild.setDevice("bn_emu");
        assertTrue(NookBuild.isEmulator());
        ShadowBuild.setDevice("bn_reader");
        assertFalse(NookBuild.isEmulator());
    }
}

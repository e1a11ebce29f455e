/*
 * Checks Build and DeviceUtils under Robolectric. With no device build properties, the family is
 * Build.UNKNOWN and no microphone is reported. isBNDevice follows the manufacturer set on
 * ShadowBuild: true for "BN" and false for "Other".
 */
package com.bn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void withoutBuildPropTheFamilyIsUnknownAndNoMic() {
        assertEquals(Build.UNKNOWN, Build.DEVICE_FAMILY);
        assertFalse(Build.isMicSupported());
    }

    @Test
    public void bnDeviceIsTheMakersOwn() {
        ShadowBuild.setManufacturer("BN");
        assertTrue(DeviceUtils.isBNDevice());
        ShadowBuild.setManufacturer("Other");
        assertFalse(DeviceUtils.isBNDevice());
    }
}

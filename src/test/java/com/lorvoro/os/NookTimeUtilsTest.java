/*
 * Tests NookTimeUtils: a null country returns the platform's full list of time-zone IDs, and
 * filterIDs turns zone IDs into NookTimeEntry items.
 */
package com.lorvoro.os;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorvoro.os.NookTimeUtils.NookTimeEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NookTimeUtilsTest {

    @Test
    public void nullCountryGivesAllZones() {
        assertArrayEquals(TimeZone.getAvailableIDs(), NookTimeUtils.getAvailableIDs(null));
    }

    @Test
    public void unconfiguredZonesFallBackToTheSystemName() {
        // A single zone with no entry of its own keeps its ID and takes the long standard-time
        // display name from TimeZone.
        NookTimeEntry[] one = NookTimeUtils.filterIDs(new String[] {"Asia/Tokyo"});
        assertEquals(1, one.length);
        assertEquals("Asia/Tokyo", one[0].getId());
        assertEquals(TimeZone.getTimeZone("Asia/Tokyo").getDisplayName(false, TimeZone.LONG), one[0].getDisplayName());
        // With Europe/Paris added to the input, filterIDs returns null instead of an array.
        assertNull(NookTimeUtils.filterIDs(new String[] {"Asia/Tokyo", "Europe/Paris"}));
    }
}

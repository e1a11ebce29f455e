/*
 * Tests the static helpers of NookProfile against two providers: a registry provider that keeps
 * the current profile, and a profiles provider with one row per profile. Both are registered
 * before each test, so reads and writes of the current profile go to the registry, and per-profile
 * field lookups go to the profiles table. When the TEST_USE_KEY property is true, the helpers
 * serve a built-in set of profiles instead, and the num_profiles property limits how many of them
 * are returned.
 */
package com.lorvoro.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import com.lorvoro.profile.Profiles;

import device.ProfilesProvider;
import device.RegistryProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NookProfileTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = context.getContentResolver();

    @Before
    public void deviceProviders() {
        Robolectric.setupContentProvider(RegistryProvider.class, RegistryProvider.AUTHORITY);
        Robolectric.setupContentProvider(ProfilesProvider.class, Profiles.AUTHORITY);
    }

    /**
     * Inserts one profile row; the id is converted to a string so that a test can also store a
     * non-numeric id such as guest.
     */
    private void profile(Object profileId, String firstName, int type, String avatar) {
        ContentValues row = new ContentValues();
        row.put(Profiles.Columns.PROFILE_ID, profileId.toString());
        row.put(Profiles.Columns.FIRST_NAME, firstName);
        row.put(Profiles.Columns.TYPE, type);
        row.put(Profiles.Columns.AVATAR_LOCAL_URL, avatar);
        cr.insert(Profiles.CONTENT_URI_CLIENT, row);
    }

    @Test
    public void currentProfileIsKeptInTheRegistry() {
        // Setting the current profile twice still leaves three registry rows, so each call
        // replaces the stored values instead of adding new ones, and the last call wins.
        NookProfile.setCurrentProfile(cr, 5, "Ann", NookProfile.PROFILE_TYPE_ADULT);
        NookProfile.setCurrentProfile(cr, 6, "Bob", NookProfile.PROFILE_TYPE_CHILD);
        assertEquals(6, NookProfile.getCurrentProfileId(cr));
        assertEquals("Bob", NookProfile.getCurrentProfileName(cr));
        assertEquals(NookProfile.PROFILE_TYPE_CHILD, NookProfile.getCurrentProfileType(cr));
        Cursor rows = cr.query(Uri.parse("content://" + RegistryProvider.AUTHORITY + "/registry"), null, null, null, null);
        assertEquals(3, rows.getCount());
        rows.close();
    }

    @Test
    public void switchingSendsTheStickyBroadcast() {
        // Switching sends a sticky broadcast, which a null receiver can read back, and it also
        // updates the current id in the registry.
        NookProfile.switchToProfileBlocking(context, 8, NookProfile.PROFILE_TYPE_ADULT, "Ann Lee");
        Intent sticky = context.registerReceiver(null, new IntentFilter(NookProfile.ACTION_PROFILE_SWITCHED));
        // The id is carried as a long extra.
        assertEquals(8, sticky.getLongExtra(NookProfile.EXTRA_PROFILE_ID, 0));
        assertEquals("Ann Lee", sticky.getStringExtra(NookProfile.EXTRA_PROFILE_FULLNAME));
        assertEquals(NookProfile.PROFILE_TYPE_ADULT, sticky.getIntExtra(NookProfile.EXTRA_PROFILE_TYPE, -1));
        assertEquals(8, NookProfile.getCurrentProfileId(cr));
    }

    @Test
    public void profilesAreReadFromTheProfilesProvider() {
        // With no rows present, no child profile is found.
        assertFalse(NookProfile.childProfilePresent(cr));
        profile(1, "Ann", NookProfile.PROFILE_TYPE_ADULT, "file:///avatars/ann.png");
        profile(2, "Kim", NookProfile.PROFILE_TYPE_CHILD, null);
        // The non-numeric id guest still counts in getNumProfiles but is left out of
        // getProfileIds, so the list holds two ids while the count is three.
        profile("guest", "Guest", NookProfile.PROFILE_TYPE_ADULT, null);

        assertEquals(Arrays.asList(1L, 2L), NookProfile.getProfileIds(cr));
        assertEquals(3, NookProfile.getNumProfiles(cr));
        assertEquals("Ann", NookProfile.getFieldString(cr, 1, Profiles.Columns.FIRST_NAME));
        // getFieldString returns null for the integer type column, which getFieldInteger reads
        // instead, and an unknown id gives -1.
        assertNull(NookProfile.getFieldString(cr, 1, Profiles.Columns.TYPE));
        assertEquals(NookProfile.PROFILE_TYPE_CHILD, NookProfile.getFieldInteger(cr, 2, Profiles.Columns.TYPE));
        assertEquals(-1, NookProfile.getFieldInteger(cr, 9, Profiles.Columns.TYPE));
        assertEquals("file:///avatars/ann.png", NookProfile.getAvatarUri(cr, 1));
        // A profile stored without an avatar gives null.
        assertNull(NookProfile.getAvatarUri(cr, 2));
        assertTrue(NookProfile.childProfilePresent(cr));

        // A row that holds only a nick name and a gender shows that those columns are read back as
        // stored.
        ContentValues lee = new ContentValues();
        lee.put(Profiles.Columns.PROFILE_ID, 4);
        lee.put(Profiles.Columns.NICK_NAME, "Lee");
        lee.put(Profiles.Columns.GENDER, "F");
        cr.insert(Profiles.CONTENT_URI_CLIENT, lee);
        assertEquals("Lee", NookProfile.getFieldString(cr, 4, Profiles.Columns.NICK_NAME));
        assertEquals("F", NookProfile.getFieldString(cr, 4, Profiles.Columns.GENDER));
    }

    @Test
    public void testModeServesTheBuiltInProfiles() {
        // In test mode the built-in set has a master profile at id 0 and includes a child, so
        // childProfilePresent is true without any rows in the provider.
        SystemProperties.set(NookProfile.TEST_USE_KEY, "true");
        NookProfile.switchToProfileBlocking(context, 1, NookProfile.PROFILE_TYPE_ADULT, "Mary");
        assertEquals(1, NookProfile.getCurrentProfileId(cr));
        assertEquals("Mary", NookProfile.getCurrentProfileName(cr));
        assertEquals("Billy", NookProfile.getFieldString(cr, 2, Profiles.Columns.FIRST_NAME));
        assertEquals(NookProfile.PROFILE_TYPE_MASTER, NookProfile.getFieldInteger(cr, 0, Profiles.Columns.TYPE));
        assertTrue(NookProfile.childProfilePresent(cr));

        // num_profiles limits the built-in set: 2 gives ids 0 and 1, and 9 is capped at the three
        // built-in profiles.
        SystemProperties.set("num_profiles", "2");
        assertEquals(2, NookProfile.getNumProfiles(cr));
        assertEquals(Arrays.asList(0L, 1L), NookProfile.getProfileIds(cr));
        SystemProperties.set("num_profiles", "9");
        assertEquals(3, NookProfile.getNumProfiles(cr));
    }
}

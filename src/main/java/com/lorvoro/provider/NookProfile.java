/*
 * Reads and writes the device's current profile and looks up profile records through two content
 * providers. The current profile id, name and type live as three name/value rows in the registry
 * provider at URI: setCurrentProfile writes them, and the getCurrentProfile* methods read them
 * back. The profile list, profile counts and per-profile fields come from
 * Profiles.CONTENT_URI_CLIENT. When the system property named by TEST_USE_KEY is "true", every
 * reader except getAvatarUri may answer from built-in test data without querying.
 * switchToProfileBlocking sets the static profile_id, writes the registry and then broadcasts; in
 * test mode, getNumProfiles sets the static count that getProfileIds later uses.
 */
package com.lorvoro.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;
import android.util.Log;

import com.lorvoro.profile.Profiles;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so profile_id and test_num_profiles are shared by all callers in the
 * process.
 */
public final class NookProfile {
    /**
     * Action of the sticky broadcast built by sendProfileSwitchedStickyBroadcast; the three EXTRA_
     * keys below name its long id, String full name and int type.
     */
    public static final String ACTION_PROFILE_SWITCHED = "com.bn.nook.intent.ACTION_PROFILE_SWITCHED";

    public static final String EXTRA_PROFILE_FULLNAME = "profileName";
    public static final String EXTRA_PROFILE_ID = "profileId";
    public static final String EXTRA_PROFILE_TYPE = "profileType";
    
    /**
     * Every registry update, insert and query in this class goes to this URI, query parameter
     * included.
     */
    private static final String URI = "content://com.bn.provider.devicemanagerprovider/registry?notify=true";
    /**
     * Registry row names; each row keeps its setting as text in the "value" column, and rows are
     * found with a where clause on "name".
     */
    private static final String PROFILE_ID = "com.lorvoro.app.profile.id";
    private static final String PROFILE_NAME = "com.lorvoro.app.profile.name";
    private static final String PROFILE_TYPE = "com.lorvoro.app.profile.type";
    /**
     * Upper bound for the test-mode profile count; test ids 0, 1 and 2 map to the built-in names
     * and types.
     */
    private static final int TEST_MAX_NUM_PROFILES = 3;

    // system property that turns on the built-in test profiles
    public static final String  TEST_USE_KEY  = "user_profile";
    /**
     * Type codes stored in the registry and in the profiles provider's "type" column; the test
     * data maps id 0 to master, 1 to adult and 2 to child.
     */
    public static final int PROFILE_TYPE_ADULT = 1;
    public static final int PROFILE_TYPE_CHILD = 2;
    public static final int PROFILE_TYPE_MASTER = 0;
    public static final int PROFILE_TYPE_MIN = 0;
    public static final int PROFILE_TYPE_MAX = 2;
    
    /**
     * Test-mode profile count; getNumProfiles resets it and getProfileIds reads it, so before any
     * getNumProfiles call getProfileIds returns [0, 1, 2].
     */
    private static int test_num_profiles = TEST_MAX_NUM_PROFILES;
    /**
     * Id last passed to switchToProfileBlocking; in test mode the getCurrentProfile* methods
     * answer from it, so until a switch they report id 0, "John" and the master type.
     */
    private static long profile_id = 0;
    private static final String TAG = "NookProfile";
    /**
     * Gates only the verbose Log.d calls; errors and the Log.v summaries are logged regardless.
     */
    private static final boolean DEBUG = true;  


    /**
     * Update profile id, name and type in the registry.
     * The three values are written one after another, not atomically.
     */
    public static void setCurrentProfile(ContentResolver cr, long profileId, String name, int type) {
        if (DEBUG)
            Log.d(TAG, "setCurrentProfile() with profile id " + profileId + " name " + name + " type " + type);

        // first profile id
        String whereId = "name = '" + PROFILE_ID + '\'';
        // Each of the three values is upserted the same way: update the row whose name matches,
        // and only if no row changed, insert a new one. On an empty registry the first call
        // inserts three rows, and later calls update them. A failed insert is only logged, and the
        // method still goes on to the next value.
        ContentValues valuesId = new ContentValues();
        // Values are stored as text; for example a profileId of 42 is written as "42".
        valuesId.put("value", "" + profileId);
        Uri result = null;
        int numRowsUpdated = cr.update(Uri.parse(URI), valuesId, whereId, null);
        if (numRowsUpdated < 1) {
            // The name column is added only for the insert, so the new row carries the name that
            // the where clause and the getters match on.
            valuesId.put("name", PROFILE_ID);
            result = cr.insert(Uri.parse(URI), valuesId);
            if (result == null) {
                Log.d(TAG, "update profile ID failed (" + profileId + ")");
            }
        }

        // profile name
        String whereName = "name = '" + PROFILE_NAME + '\'';
        ContentValues valuesName = new ContentValues();
        // String concatenation turns a null name into the text "null", which getCurrentProfileName
        // would then return.
        valuesName.put("value", "" + name);
        result = null;
        numRowsUpdated = cr.update(Uri.parse(URI), valuesName, whereName, null);
        if (numRowsUpdated < 1) {
            valuesName.put("name", PROFILE_NAME);
            result = cr.insert(Uri.parse(URI), valuesName);
            if (result == null) {
                Log.d(TAG, "Update profile name failed (" + name + ")");
            }
        }

        // profile type
        String whereType = "name = '" + PROFILE_TYPE + '\'';
        ContentValues valuesType = new ContentValues();
        valuesType.put("value", "" + type);
        result = null;
        numRowsUpdated = cr.update(Uri.parse(URI), valuesType, whereType, null);
        if (numRowsUpdated < 1) {
            valuesType.put("name", PROFILE_TYPE);
            result = cr.insert(Uri.parse(URI), valuesType);
            if (result == null) {
                Log.d(TAG, "Update profile type failed (" + type + ")");
            }
        }
    }


    /**
     * Returns 0 when the registry has no row, the cursor is null, or the query throws, so a
     * failure looks the same as profile 0.
     */
    public static long getCurrentProfileId(ContentResolver cr) {
        long result = 0;
        String str = SystemProperties.get(TEST_USE_KEY);
        // Test mode answers only while profile_id is below 3; for example property "true" with
        // profile_id 2 returns 2 without a query, but profile_id 5 falls through to the registry.
        if (str != null && str.equals("true")  && profile_id < TEST_MAX_NUM_PROFILES) {
            result = profile_id;
        } else {
            Cursor c = null;
            String where = "name = '" + PROFILE_ID + '\'';
            try {
                c = cr.query(Uri.parse(URI),
                        new String[] {"value"},
                        where, null, null);
                if (c != null && c.moveToFirst()) {
                    // The value column was written as text by setCurrentProfile and is read here
                    // as a long.
                    result = c.getLong(0);
                    // Returning from inside the try still runs the finally block that closes the
                    // cursor, but it skips the debug log below.
                    return result;
                }
            } catch (Exception e) {
                Log.e(TAG, "getRegistryValue(): exception", e);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            Log.d(TAG, "getCurrentProfileId() returns " + result);
        }
        return result;
    }


    /**
     * Returns "" when the registry row is missing or the query fails.
     */
    static public String getCurrentProfileName(ContentResolver cr) {
        String result = "";
        String str = SystemProperties.get(TEST_USE_KEY);
        if (str != null && str.equals("true")) {
            // The long is cast to int before the switch, so only ids whose low 32 bits are 0, 1 or
            // 2 pick a test name; any other id queries the registry, even in test mode.
            switch ((int) profile_id) {
            case 0:
                result = "John";
                return result;
            case 1:
                result = "Mary";
                return result;
            case 2:
                result = "Billy";
                return result;
            default:
                break;
            }
        }
        Cursor c = null;
        String where = "name = '" + PROFILE_NAME + '\'';
        try {
            c = cr.query(Uri.parse(URI),
                    new String[] {"value"},
                    where, null, null);
            if (c != null && c.moveToFirst()) {
                result = c.getString(0);
                return result;
            }
        } catch (Exception e) {
            Log.e(TAG, "getRegistryValue(): exception", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        Log.d(TAG, "getCurrentProfileName() returns " + result);
        return result;
    }


    /**
     * The fallback 0 equals PROFILE_TYPE_MASTER, so a missing registry row or a failed query reads
     * as the master type.
     */
    static public int getCurrentProfileType(ContentResolver cr) {
        int result = 0;
        String str = SystemProperties.get(TEST_USE_KEY);
        if (str != null && str.equals("true")) {
            switch ((int) profile_id) {
            case 0:
                result = PROFILE_TYPE_MASTER;
                return result;
            case 1:
                result = PROFILE_TYPE_ADULT;
                return result;
            case 2:
                result = PROFILE_TYPE_CHILD;
                return result;
            default:
                break;
            }
        }
        Cursor c = null;
        String where = "name = '" + PROFILE_TYPE + '\'';
        try {
            c = cr.query(Uri.parse(URI),
                    new String[] {"value"},
                    where, null, null);
            if (c != null && c.moveToFirst()) {
                // Reads the stored text, for example "2", as an int.
                result = c.getInt(0);
                return result;
            }
        } catch (Exception e) {
            Log.e(TAG, "getRegistryValue(): exception", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        Log.d(TAG, "getCurrentProfileType() returns " + result);
        return result;
    }


    /**
     * profile_id is set first, so in test mode the getters report the new id even if the registry
     * write fails. Registry failures are only logged, and the broadcast is sent either way.
     */
    static public void switchToProfileBlocking(Context context, long profileId, int profileType, String fullName) {
        profile_id = profileId;
        final ContentResolver cr = context.getContentResolver();
        setCurrentProfile(cr, profileId, fullName, profileType);
        Log.d(TAG, "Set profile to id=" + profileId + ", fullName=" + fullName);
        sendProfileSwitchedStickyBroadcast(context, profileId, profileType, fullName);
    }

    static public void sendProfileSwitchedStickyBroadcast(Context context, long profileId, int profileType, String fullName) {
        Log.d(TAG, "Sending profile switched sticky broadcast for id=" + profileId + ", fullName=" + fullName);
        Intent intent = new Intent(ACTION_PROFILE_SWITCHED)
        .putExtra(EXTRA_PROFILE_ID, profileId)
        .putExtra(EXTRA_PROFILE_FULLNAME, fullName)
        .putExtra(EXTRA_PROFILE_TYPE, profileType);

        // A sticky broadcast stays held by the system after delivery, so receivers that register
        // later still get the latest switch.
        context.sendStickyBroadcast(intent);
    }


    /**
     * In test mode, returns ids 0 through test_num_profiles - 1, using whatever count the last
     * getNumProfiles call left; for example, after "num_profiles" is set to 2 it returns [0, 1].
     * Otherwise it lists the profileId of every row in the profiles provider.
     */
    static public List<Long> getProfileIds(ContentResolver cr) {
        List<Long> result = new ArrayList<Long>();
        String str = SystemProperties.get(TEST_USE_KEY);
        if (str != null && str.equals("true")) {
            for(int i =0; i < test_num_profiles; i++) {
                Long mid = new Long(i);
                result.add(mid); 
            }
            // A negative test count makes the loop run zero times and yields an empty list.
            return result;
        }
        Cursor c = null;
        String[] projections = { "profileId" };
        try {
            if (DEBUG)Log.d(TAG, "query " + Profiles.CONTENT_URI_CLIENT);
            c = cr.query(Profiles.CONTENT_URI_CLIENT, projections, null, null, null); //null means all entries should be included.
            if (c != null) {
                if (c.moveToFirst()) {
                    int columnIndex;
                    do {
                        long profileId;
                        columnIndex = c.getColumnIndex("profileId");
                        // Only integer-typed cells are added, so a row with a null or text id is
                        // logged and skipped rather than stopping the loop.
                        if (c.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER) {
                            profileId = c.getLong(columnIndex);
                            if (DEBUG)Log.d(TAG, "profileId " + profileId);
                            Long mid = new Long(profileId);
                            result.add(mid);
                        } else {
                            Log.e(TAG, "profile id is not a long?");
                        }
                    }while(c.moveToNext());
                } else {
                    // This branch runs when the cursor is non-null but has no rows, and the result
                    // stays empty.
                    Log.e(TAG, "query returns null pointer"); 
                }
            }
        }catch(Exception e) {
            Log.e(TAG, "getNumProfiles(): exception ", e);
        } finally {
            if (c != null) {
                c.close();
            }               
        }
        Log.v(TAG, "there are " + result.size() + " user profiles");
        return result;
    }



    /**
     * In test mode, returns a count read from the "num_profiles" property, clamped from above to
     * 3, and stores it for getProfileIds. Otherwise it returns the row count of the profiles
     * provider, or 0 on a null cursor or an exception.
     */
    static public int getNumProfiles(ContentResolver cr) {
        int result = 0;
        String str = SystemProperties.get(TEST_USE_KEY);
        if (str != null && str.equals("true")) {
            // Resetting the count first means a missing property leaves it at 3 and not at an
            // earlier value.
            test_num_profiles = TEST_MAX_NUM_PROFILES;
            str = SystemProperties.get("num_profiles");
            if (str != null) {
                try {
                    // For example, "1" gives 1, "5" is clamped to 3 below, and text such as "abc"
                    // fails to parse and gives 3; a negative value passes through unclamped.
                    test_num_profiles = Integer.parseInt(str);
                } catch(NumberFormatException e) {
                    test_num_profiles = TEST_MAX_NUM_PROFILES;	  
                }
            }
            if (test_num_profiles > TEST_MAX_NUM_PROFILES) {
                test_num_profiles = TEST_MAX_NUM_PROFILES;	  
            }
            Log.v(TAG, "return testing profile number " + test_num_profiles);
            return test_num_profiles;
        }
        Cursor c = null;
        try {
            if (DEBUG)Log.d(TAG, "query " + Profiles.CONTENT_URI_CLIENT);
            c = cr.query(Profiles.CONTENT_URI_CLIENT, null, null, null, null); //null means all entries should be included.
            if (c != null) {
                result = c.getCount();
            } else {
                Log.e(TAG, "query returns null pointer");
            }
        }catch(Exception e) {
            Log.e(TAG, "getNumProfiles(): exception ", e);
        } finally {
            if (c != null) {
                c.close();
            }               
        }
        Log.v(TAG, "there are " + result + " user profiles");
        return result;
    }

    /**
     * Unlike the other readers, this one has no test-mode branch and always queries the provider.
     * It returns null when there is no matching row, when the avatar cell is not a string (for
     * example SQL NULL), or when the query throws.
     */
    static public String getAvatarUri(ContentResolver cr, long profileId) {
        String url = null;
        Cursor c = null;
        if (DEBUG)Log.d(TAG, "getAvatarUri for profile id " + profileId);
        String selection = "profileId = ? ";
        // The id is bound as a selection argument and not concatenated into the selection string.
        String[] selectionArgs = { Long.toString(profileId) };
        String[] projections = { "profileId", "avatarLocalUrl" };
        try {
            if (DEBUG)Log.d(TAG, "query " + Profiles.CONTENT_URI_CLIENT);
            c = cr.query(Profiles.CONTENT_URI_CLIENT, projections, selection, selectionArgs, null);
            // Only the first matching row is read.
            if (c != null && c.moveToFirst()) {
                int columnIndex = c.getColumnIndex("avatarLocalUrl");
                if (c.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                    url = c.getString(columnIndex);
                    if (DEBUG)Log.d(TAG, "profileId" + profileId + ",  avatar url = " + url);
                } else {
                    Log.e(TAG, "avatar url is not a string?");
                }
            }
        }catch(Exception e) {
            Log.e(TAG, "getNumProfiles(): exception ", e);
        } finally {
            if (c != null) {
                c.close();
            }               
        }
        if (url != null) {
            Log.v(TAG, "final url is " + url);
        } else {
            Log.v(TAG, "final url is null");
        }
        return url;
    }

    /**
     * In test mode, ids 0 to 2 return the built-in name whatever fieldName is asked for. Otherwise
     * the first row matching profileId is read, and the result stays null unless the cell is
     * string-typed.
     */
    static public String getFieldString(ContentResolver cr, long profileId, String fieldName) {
        String result = null;
        String str = SystemProperties.get(TEST_USE_KEY);
        if (str != null && str.equals("true")) {
            switch ((int) profileId) {
            case 0:
                result = "John";
                return result;
            case 1:
                result = "Mary";
                return result;
            case 2:
                result = "Billy";
                return result;
            default:
                break;
            }
        }
        Cursor c = null;
        if (DEBUG)Log.d(TAG, "get " + fieldName + " for profile id " + profileId);
        String selection = "profileId = ? ";
        String[] selectionArgs = { Long.toString(profileId) };
        // fieldName is used as a projection column name as given.
        String[] projections = { "profileId", fieldName };
        try {
            if (DEBUG)Log.d(TAG, "query " + Profiles.CONTENT_URI_CLIENT);
            c = cr.query(Profiles.CONTENT_URI_CLIENT, projections, selection, selectionArgs, null);
            if (c != null && c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(fieldName);
                if (c.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                    result = c.getString(columnIndex);
                    if (DEBUG)Log.d(TAG, "profileId" + profileId + ",  " + fieldName + "= " + result);
                } else {
                    Log.e(TAG, fieldName +" is not a string?");
                }
            }
        }catch(Exception e) {
            Log.e(TAG, "getField(): exception ", e);
        } finally {
            if (c != null) {
                c.close();
            }               
        }
        if (result != null) {
            Log.v(TAG, "final value is " + result);
        } else {
            Log.v(TAG, "final value is null");
        }
        return result;
    }



    /**
     * -1 marks an undefined result, returned for no row, a non-integer cell or an exception; a
     * stored -1 cannot be told apart from these. In test mode, ids 0 to 2 return the type codes 0,
     * 1 and 2 for any fieldName.
     */
    static public int getFieldInteger(ContentResolver cr, long profileId, String fieldName) {
        int result = -1;
        String str = SystemProperties.get(TEST_USE_KEY);
        if (str != null && str.equals("true")) {
            switch ((int) profileId) {
            case 0:
                result = PROFILE_TYPE_MASTER;
                return result;
            case 1:
                result = PROFILE_TYPE_ADULT;
                return result;
            case 2:
                result = PROFILE_TYPE_CHILD;
                return result;
            default:
                break;
            }
        }
        Cursor c = null;
        if (DEBUG)Log.d(TAG, "get " + fieldName + " for profile id " + profileId);
        String selection = "profileId = ? ";
        String[] selectionArgs = { Long.toString(profileId) };
        String[] projections = { "profileId", fieldName };
        try {
            if (DEBUG)Log.d(TAG, "query " + Profiles.CONTENT_URI_CLIENT);
            c = cr.query(Profiles.CONTENT_URI_CLIENT, projections, selection, selectionArgs, null);
            if (c != null && c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(fieldName);
                if (c.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER ) {
                    result = c.getInt(columnIndex);
                    if (DEBUG)Log.d(TAG, "profileId" + profileId + ",  " + fieldName + "= " + result);
                } else {
                    Log.e(TAG, fieldName +" is not an integer?");
                }
            }
        }catch(Exception e) {
            Log.e(TAG, "getField(): exception ", e);
        } finally {
            if (c != null) {
                c.close();
            }               
        }
        if (result != -1) {
            Log.v(TAG, "final value is " + result);
        } else {
            Log.v(TAG, "final value is -1 (undefined)");
        }
        return result;
    }


    /**
     * Test mode always reports that a child profile exists. Otherwise it counts provider rows
     * whose type equals PROFILE_TYPE_CHILD and returns true when the count is above 0; a null
     * cursor or an exception leaves the count at 0 and yields false.
     */
    public static boolean childProfilePresent(ContentResolver cr) {
        int result = 0;
        String str = SystemProperties.get(TEST_USE_KEY);
        if (str != null && str.equals("true")) {
            return true;
        }


        Cursor c = null;
        String selection = "type = ? ";
        // The type code is bound as the text "2".
        String[] selectionArgs = { Integer.toString(PROFILE_TYPE_CHILD) };
        String[] projections = { "profileId" };
        try {
            if (DEBUG)Log.d(TAG, "query " + Profiles.CONTENT_URI_CLIENT);
            c = cr.query(Profiles.CONTENT_URI_CLIENT, projections, selection, selectionArgs, null);
            if (c != null) {
                result = c.getCount();
            } else {
                Log.e(TAG, "query returns null pointer");
            }
        }catch(Exception e) {
            Log.e(TAG, "childProfilePresent(): exception ", e);
        } finally {
            if (c != null) {
                c.close();
            }               
        }
        Log.v(TAG, "there are " + result + " child user profiles");
        if (result > 0) {
            return true;
        }
        return false;
    }

}

/*
 * Rows live in TableProvider's in-memory table; a repeated ID breaks the primary key, so insert
 * returns null.
 */
package device;

import com.lorvoro.profile.Profiles;

/**
 * Stand-in for the reader device's profiles provider (Profiles.AUTHORITY): the profile_info rows,
 * with a column for each of the Profiles.Columns names.
 */
public class ProfilesProvider extends TableProvider {

    public ProfilesProvider() {
        super(Profiles.TABLE_NAME_PROFILE_INFO, "CREATE TABLE " + Profiles.TABLE_NAME_PROFILE_INFO + " ("
                + Profiles.Columns.ID + " INTEGER PRIMARY KEY, "
                + Profiles.Columns.PROFILE_ID + " INTEGER, "
                + Profiles.Columns.FIRST_NAME + " TEXT, "
                + Profiles.Columns.LAST_NAME + " TEXT, "
                + Profiles.Columns.NICK_NAME + " TEXT, "
                + Profiles.Columns.TYPE + " INTEGER, "
                + Profiles.Columns.GENDER + " TEXT, "
                + Profiles.Columns.AVATAR_LOCAL_URL + " TEXT, "
                + Profiles.Columns.BIRTHDATE + " TEXT, "
                + Profiles.Columns.PIN + " TEXT, "
                + Profiles.Columns.PASSWORD + " TEXT, "
                + Profiles.Columns.USERNAME + " TEXT, "
                + Profiles.Columns.EMAIL + " TEXT, "
                + Profiles.Columns.STATUS + " TEXT)");
    }
}

/*
 * Declares constants for a profiles content provider: its authority, table names, permission
 * names, content URIs and column names. There is no state and there are no methods. Each URI
 * string is built by concatenation: the content scheme and authority come first, and then "/" and
 * a table name are appended. Each Uri constant is parsed from one of those strings. The nested
 * Columns classes group the column and key names by table, so callers can build projections and
 * selections from these values.
 */
package com.lorvoro.profile;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Declarations for implementing the profiles table
 */
public class Profiles {

    public static final String AUTHORITY = "com.bn.nook.providers.profiles";
    public static final String PROFILE_URI = ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY;
    public static final String TABLE_NAME_PROFILE_INFO = "profile_info";
    public static final String TABLE_NAME_PROFILE_PREFERENCES = "profile_prefs";
    public static final String TABLE_NAME_PROFILE_PERMISSIONS = "profile_permissions";
    public static final String TABLE_NAME_PROFILE_INTERESTS = "profile_interests";
    public static final String TABLE_NAME_PROFILE_WISHLIST = "profile_wishlist";
    /**
     * The two purchase values are the same strings as Columns.Permissions.PURCHASE_CATALOG and
     * Columns.Permissions.PURCHASE.
     */
    public static final String PROFILE_PERMISSION_PURCHASE_CATALOG = "purchaseCatalog";
    public static final String PROFILE_PERMISSION_PURCHASE = "purchase";
    public static final String PROFILE_PERMISSION_EDIT_SETTINGS = "editSettings";
    public static final String PROFILE_INFO_URI = PROFILE_URI + "/" + TABLE_NAME_PROFILE_INFO;
    public static final String PROFILE_PREFERENCES_URI = PROFILE_URI + "/" 
            + TABLE_NAME_PROFILE_PREFERENCES;
    public static final String PROFILE_PERMISSIONS_URI = PROFILE_URI + "/" 
            + TABLE_NAME_PROFILE_PERMISSIONS;
    public static final String PROFILE_INTERESTS_URI = PROFILE_URI + "/" 
            + TABLE_NAME_PROFILE_INTERESTS;
    public static final String PROFILE_WISHLIST_URI = PROFILE_URI + "/" 
            + TABLE_NAME_PROFILE_WISHLIST;

    /**
     * CONTENT_URI and CONTENT_URI_PROFILE_INFO are parsed from the same string, so the two Uri
     * values are equal and either one addresses profile_info.
     */
    public static final Uri CONTENT_URI = Uri.parse(PROFILE_INFO_URI);

    /**
     * Appends a "client" path segment, giving ".../profile_info/client".
     */
    public static final Uri CONTENT_URI_CLIENT = Uri.parse(PROFILE_INFO_URI + "/client");

    public static final Uri CONTENT_URI_PROFILE_INFO = Uri.parse(PROFILE_INFO_URI);
    public static final Uri CONTENT_URI_PREFS = Uri.parse(PROFILE_PREFERENCES_URI);
    public static final Uri CONTENT_URI_PERMISSIONS = Uri.parse(PROFILE_PERMISSIONS_URI);
    public static final Uri CONTENT_URI_INTERESTS = Uri.parse(PROFILE_INTERESTS_URI);
    public static final Uri CONTENT_URI_WISHLIST = Uri.parse(PROFILE_WISHLIST_URI);

    /**
     * Holds eight profile_info columns, so a query that passes this projection gets only these.
     * NICK_NAME, PIN, PASSWORD, USERNAME, EMAIL and STATUS are left out, so a caller that needs
     * them must build its own projection.
     */
    public static final String[] DEFAULT_PROFILE_PROJECTION = new String[] {
        Columns.ID,
        Columns.PROFILE_ID,
        Columns.FIRST_NAME,
        Columns.LAST_NAME,
        Columns.TYPE,
        Columns.GENDER,
        Columns.BIRTHDATE,
        Columns.AVATAR_LOCAL_URL
    };
    
    /**
     * Holds a single entry, the same avatarLocalUrl column that ends the default projection.
     */
    public static final String[] PROFILE_INFO_UNSYNCED_COLUMNS = new String[] {
        Columns.AVATAR_LOCAL_URL
    };
    
    /**
    * Column names for tables.
    */
   public static class Columns {
       /**
        * "_id" is the row id column name that Android list adapters and cursors expect. It is
        * separate from the profileId column below.
        */
       public static final String ID = "_id";
       public static final String PROFILE_ID = "profileId";
       public static final String FIRST_NAME = "firstName";
       public static final String LAST_NAME = "lastName";
       public static final String NICK_NAME = "nickName";
       public static final String TYPE = "type";
       public static final String GENDER = "gender";
       public static final String AVATAR_LOCAL_URL = "avatarLocalUrl";
       public static final String BIRTHDATE = "birthDate";
       public static final String PIN = "pin";
       public static final String PASSWORD = "password";
       public static final String USERNAME = "username";
       public static final String EMAIL = "email";
       public static final String STATUS = "status";
       
       /**
        * These are key names, not table columns. The video rating keys run from G through the TV
        * ratings, and each key has its own string.
        */
       public static class Preferences {
           public static final String NEED_PASSCODE = "needPasscode";
           // video content
           public static final String VIEW_VIDEO_RATED_G = "videoRatedG";
           public static final String VIEW_VIDEO_RATED_PG = "videoRatedPG";
           public static final String VIEW_VIDEO_RATED_PG13 = "videoRatedPG13";
           public static final String VIEW_VIDEO_RATED_R = "videoRatedR";
           public static final String VIEW_VIDEO_RATED_NR = "videoRatedNR";
           public static final String VIEW_VIDEO_RATED_TVY = "videoRatedTVY";
           public static final String VIEW_VIDEO_RATED_TVY7 = "videoRatedTVY7";
           public static final String VIEW_VIDEO_RATED_TVG = "videoRatedTVG";
           public static final String VIEW_VIDEO_RATED_TVOTHER = "videoRatedTVOther";
           public static final String AVATAR_ID = "avatarId";
           
           // manual parental control
           public static final String SAVE_VIDEO_EXTERNAL_CARD = "saveVideoOnExternalCard";
           public static final String PASSWORD_PROTECT_PURCHASE = "passwordProtectPurchase";
           
           public static final String ENTITLE_ALL_CONTENT = "entitleAllContent";
           public static final String ENTITLE_KIDS_CONTENT = "entitleKidsContent";
       }

       /**
        * These are permission names. Some constant names differ from the strings they hold:
        * PURCHASE_EXTRA and VIEW_EXTRA store "purchaseApp" and "viewApp", and EDIT_SETTINGS stores
        * "settings". Search by the string value when matching against stored data.
        */
       public static class Permissions {
           public static final String VIEW_VIDEO = "viewVideo";
           public static final String PURCHASE_VIDEO = "purchaseVideo";
           public static final String VIEW_SIDELOADED = "viewSideloaded";

           public static final String PURCHASE_BOOK = "purchaseBook";
           public static final String PURCHASE_CATALOG = "purchaseCatalog";
           /**
            * The magazine and newspaper names are abbreviated in the stored strings, as
            * "purchaseMag" and "purchaseNP". The view names below are shortened the same way.
            */
           public static final String PURCHASE_MAGAZINE = "purchaseMag";
           public static final String PURCHASE_NEWSPAPER = "purchaseNP";
           public static final String PURCHASE_EXTRA = "purchaseApp";
           public static final String PURCHASE = "purchase";
           public static final String LENDING = "lending";

           public static final String VIEW_BOOK = "viewBook";
           public static final String VIEW_CATALOG = "viewCatalog";
           public static final String VIEW_MAGAZINE = "viewMag";
           public static final String VIEW_NEWSPAPER = "viewNP";
           public static final String VIEW_EXTRA = "viewApp";
           public static final String VIEW_SCRAPBOOK = "viewScrapbook";

           public static final String EDIT_SETTINGS = "settings";
           public static final String READ_IN_STORE = "readInStore";
           public static final String VIEW_KIDS_CONTENT_ONLY = "viewKidsContentOnly";

           public static final String USE_BROWSER = "useBrowser";
           public static final String SHOP = "shop";
           public static final String RATE = "rate";
           public static final String RECOMMEND = "recommend";
           public static final String REVIEW = "review";
           public static final String SHARE = "share";
           public static final String SOCIAL = "social";

       }
       
       /**
        * These are the column names of an interest record: its id, title, description and image
        * URL.
        */
       public static class Interests {
           public static final String INTEREST_ID = "interestID";
           public static final String TITLE = "title";
           public static final String DESCRIPTION = "description";
           public static final String IMAGE_URL = "imageURL";
       }
       
       /**
        * A wishlist item is identified only by its EAN string, held in the "ean" column.
        */
       public static class Wishlist {
           public static final String ITEM_EAN = "ean";
       }
   }
}

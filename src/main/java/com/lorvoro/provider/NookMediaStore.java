package com.lorvoro.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;

public final class NookMediaStore {
	/**
	 * Both action names are plain strings that are only ever compared verbatim. Changing the text
	 * of either one stops it from matching wherever the old value is still used.
	 */
	public static final String ACTION_MTP_SESSION_START = "android.provider.action.MTP_SESSION_START";
	public static final String ACTION_MTP_DISABLED = "android.provider.action.MTP_DISABLED";

	 /**
	  * Inside Docs the simple name AUTHORITY resolves to Docs.AUTHORITY, which shadows this field.
	  * Every URI below is built from that inner field, so changing only this constant leaves all
	  * the URIs unchanged.
	  */
	 public static final String AUTHORITY = "media";
	 public static final String BROWSER_EAN = "-1009";
	 /**
	  * Tag for the warning that pathStartsWith logs on each call.
	  */
	 private static final String TAG = "BNMediaStore";
	 
	 /**
	  * Literal folder-style names. Spaces and letter case are part of each value, so any
	  * comparison against them is exact.
	  */
	 public static final String BOOKS =  "Books" ;
	 public static final String MUSIC =  "Music" ;
	 public static final String PICTURES =  "Pictures" ;
	 public static final String VIDEOS =  "Videos" ;
	 public static final String EXTRAS =  "Extras" ;	 
	 public static final String DOCUMENTS =  "Documents" ;	
	 /**
	  * Holds the same text as MY_FILES, so the two constants compare equal and either one can be
	  * used.
	  */
	 public static final String MY_FIELS =  "My Files" ;	 
	 public static final String KIDS = "NOOK Kids Recordings";

	 public static final String BN_DOWNLOADS = "B&N Downloads" ;
	 public static final String MAGAZINES =  "Magazines" ;
	 public static final String NEWSPAPERS =  "Newspapers" ;
	 public static final String MY_FILES = "My Files";
	 public static int MEDIA_TYPE_DOCS = 101;
	 
	 /**
	  * These codes line up with DocsColumns.*_PRODUCT_TYPE at 1 to 7, 1000 and 2000, so a stored
	  * product_type value compares equal under either set. Only this set has -1, and only the
	  * interface set has 0. PRODUCT_TYPE_EXTRA and APP_PRODUCT_TYPE share the value 4.
	  */
	 public static final int PRODUCT_TYPE_NULLPTYPE = -1;
	 public static final int PRODUCT_TYPE_EBOOK = 1;
	 public static final int PRODUCT_TYPE_EMAGAZINE = 2;
	 public static final int PRODUCT_TYPE_ENEWS = 3;
	 public static final int PRODUCT_TYPE_EXTRA = 4;
	 public static final int PRODUCT_TYPE_MOVIE = 5;
	 public static final int PRODUCT_TYPE_TV = 6;
	 public static final int PRODUCT_TYPE_RETAILER_CATALOG = 7;
	 public static final int PRODUCT_TYPE_SCRAPBOOK = 1000;
	 public static final int PRODUCT_TYPE_CLOSE_CAP = 2000;		
	 /**
	  * Decides whether path lies at or under prefix, and also accepts the prefix with its first
	  * four characters removed. Both arguments must be non-null, and prefix must be at least four
	  * characters long, or the substring call throws. Each getContentUriForPath below relies on
	  * this check to choose the external volume.
	  */
	 private static boolean pathStartsWith(String path, String prefix) {
        // check if path starts with prefix, or with the prefix minus its first four characters
        boolean compatible;
        // With a prefix of /mnt/sdcard, removing the first four characters ("/mnt") leaves
        // /sdcard. A path under /sdcard is therefore accepted just like one under /mnt/sdcard.
        String oldPrefix = prefix.substring(4);
        // A match needs either equality or the prefix followed by "/", which keeps the match on a
        // directory boundary. With prefix /mnt/sdcard, /mnt/sdcard/books/a.epub matches, but
        // /mnt/sdcard2/a.epub does not, even though it shares the leading characters.
        if (path.equals(prefix) || path.startsWith(prefix + "/")) {
            compatible = true;
        } else if (path.equals(oldPrefix) || path.startsWith(oldPrefix + "/")) {
            compatible = true;
        } else {
            compatible = false;
        }

        // Runs on every check whatever the outcome, so each getContentUriForPath call writes one
        // warning-level line that contains the full path.
        Log.w(TAG, "compatible checkng " + path + "<=>" + prefix + ": " + compatible);
        return compatible;
    }	 
	 	 
	/**
	 * Groups the table classes and column interfaces. Their URIs all share one prefix, built once
	 * here from the scheme and the inner AUTHORITY.
	 */
	public static final class Docs {
		public static final String AUTHORITY = "media";
        private static final String CONTENT_AUTHORITY_SLASH = ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/";
		/**
		 * DISPLAY_NAME is inherited from MediaStore.MediaColumns through DocsColumns. Most table
		 * classes below sort by TITLE instead.
		 */
		public final static String DEFAULT_SORT_ORDER = Docs.Media.DISPLAY_NAME;
		
	    /**
	     * Passes null for the selection, selection arguments and sort order, so all rows come back
	     * in the provider's own default order. As with ContentResolver.query, the result can be
	     * null, and the caller owns the cursor and must close it.
	     */
	    public static final Cursor query(ContentResolver cr, Uri uri, String[] projection) {
            return cr.query(uri, projection, null, null, null);
        }	
	    public static final class ProductVideo {
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/product_nookvideos_view";
			/**
			 * Both URIs are parsed once, when the class is initialised, and then shared by every
			 * caller.
			 */
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");
			public static final Uri EXTERNAL_CONTENT_URI = getContentUri("external");			
			public static  Uri getContentUri(String volumeName) {
	            return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName + "/product_nookvideos_view");
	        }			
	    }	   
	    /**
	     * Besides the plain per-volume URIs, this class offers one fixed URI for each suffix
	     * (client, syncin, syncack, syncoutadds, syncoutupdates, syncoutdeletes) on each volume.
	     */
	    public static final class VideoPlayback implements SyncUris {
	    	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/video_playback_position";
	    	public static final String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/video_playback_position";		    
	    	 public static final  String _ID = "_id";
	 		 /**
	 		  * Column strings are sent to the provider exactly as written. This one differs from
	 		  * the fulfillment column string of the video catalogue class, so the two constants
	 		  * cannot be swapped for each other.
	 		  */
	 		 public static final  String FULFILLMENT_EAN =  "fullfillment_ean" ;
	 		 public static final  String EAN =  "ean" ;
	 		 public static final  String PLAYBACK_POSITION =  "position" ;
	 		 public static final  String IS_SIDELOADED = "isSideloaded";
	 		 public static final String PROFILE_ID = "profileId";
	 		 /**
	 		  * These prefixes hard-code the volume and table and end with a slash.
	 		  * INTERNAL_VIDEO_PLAY + "client" therefore equals getContentUri("internal") +
	 		  * "/client". Renaming the table in getContentUri requires the same change here.
	 		  */
	 		 private static final String INTERNAL_VIDEO_PLAY = "internal/video_playback_position/";
	 		 private static final String EXTERNAL_VIDEO_PLAY = "external/video_playback_position/";
	 		 
		 	public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
            public static final Uri EXTERNAL_CONTENT_URI = getContentUri("external");
		    public static  Uri getContentUri(String volumeName) {
	                return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName+ "/video_playback_position");
	        }
		    /**
		     * Requires a non-null path. The external storage path must be at least four characters
		     * long for pathStartsWith. Any path that does not match falls back to the internal
		     * URI, including paths on other mounted volumes.
		     */
		    public static Uri getContentUriForPath(String path) {
		            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
		                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
		        }		        
		    public static final Uri INTERNAL_CONTENT_URI_CLIENT = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_VIDEO_PLAY + "client");
		    public static final Uri INTERNAL_CONTENT_URI_SYNC_IN = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_VIDEO_PLAY + "syncin");
		    public static final Uri INTERNAL_CONTENT_URI_SYNC_ACK = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_VIDEO_PLAY + "syncack");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_ADDS = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_VIDEO_PLAY + "syncoutadds");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_UPDATES = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_VIDEO_PLAY + "syncoutupdates");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_DELETES = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_VIDEO_PLAY + "syncoutdeletes");
		    

	        public static final Uri EXTERNAL_CONTENT_URI_CLIENT = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_VIDEO_PLAY + "client");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_IN = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_VIDEO_PLAY + "syncin");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_ACK = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_VIDEO_PLAY + "syncack");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_ADDS = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_VIDEO_PLAY + "syncoutadds");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_UPDATES = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_VIDEO_PLAY + "syncoutupdates");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_DELETES = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_VIDEO_PLAY + "syncoutdeletes");
		    		 
	    }
	    /**
	     * Declares its own _ID instead of extending BaseColumns, so only the columns listed here
	     * belong to this class. Its URIs end in /nookvideos under each volume.
	     */
	    public static final class NookVideos {
			 public static final  String ASSET_ID = "assetID";
			 public static final String CALCULATED_EXP_DATE = "calculatedExpDate";
			 public static final  String CONTENT_TYPE = "vnd.android.cursor.dir/nookvideos";
			 public static final  String TITLE_ID = "titleID";
			 public static final  String CONTRIBUTOR =  "contributor";
			 public static final  String DURATION =  "duration";
			 public static final  String EFFECTIVE_DATE =  "effectiveDate";
			 public static final  String RIGHT_ID = "rightID";
		     public static final   String RIGHT_TYPE = "rightType";
		     public static final  String FIRST_PLAY_TIME = "firstPlayTime";
		     public static final  String NUMBER_OF_EP = "numberOfEpisodes";
		     public static final  String EPISODE_SEQNO = "episodeSeqNO";
		     public static final  String SEASON_EAN = "seasonEAN";
		     public static final  String SEASON_TITLE = "seasonTitle";
		     public static final  String SEASON_SEQNO = "seasonSeqNo";
		     public static final  String IS_SEASON = "isSeason";

		     public static final  String LICENSOR =  "licensor";
		     public static final  String VIDEO_RATING =  "videorating";
		     public static final  String PURCHASE_EXP_DATE = "purchaseExpDate";
		     public static final   String RATING_TYPE = "ratingType";
		     public static final  String RESOLUTION = "resolution";
		     public static final  String IS_CC_AVAILABLE =  "isCCAvailable";
		     public static final  String IS_UV = "isUV";
		     public static final   String TRAILER_ID = "trailerID";
		     public static final   String _ID = "_id";
		     
		     public static final   String EAN = "ean";
		     public static final   String FULFILLMENT_EAN = "fulfillmentEAN";
		     
		     public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");
		     public static final Uri EXTERNAL_CONTENT_URI = getContentUri("external");			
	            
		     public static  Uri getContentUri(String volumeName) {
	                return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName + "/nookvideos");
	        }
	    }
	    
	    
	    public static final class ShelfStacks {
			public final static String CONTENT_TYPE = "vnd.android.cursor.dir/shelf_stacks";
			public final static Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
            public final static Uri EXTERNAL_CONTENT_URI = getContentUri("external");
		    public static  Uri getContentUri(String volumeName) {
	                return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName+ "/shelf_stacks");
	        }
	    }
	    /**
	     * Takes its columns from three interfaces. _ID reaches it through all of them, but it is
	     * the same BaseColumns field, so the name stays unambiguous. Adding a same-named constant
	     * to two of these interfaces would make the simple name ambiguous and stop references
	     * through this class from compiling.
	     */
	    public static final class ShelfDisplay implements ShelfItemColumns,ShelfColumns,ProductColumns {			
			public final static String CONTENT_TYPE = "vnd.android.cursor.dir/shelf_display";
			public final static String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/shelf_display";			
			/**
			 * ShelfItem._ID resolves to BaseColumns._ID, the same column that ShelfItem and Shelf
			 * sort by.
			 */
			public final static String DEFAULT_SORT_ORDER = ShelfItem._ID;			
			public final static Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public final static  Uri EXTERNAL_CONTENT_URI = getContentUri("external");
		    public static  Uri getContentUri(String volumeName) {
	                // Unlike the other tables, this path has two segments and ends in a slash.
	                // Uri.parse keeps the text as given, so the URI ends in library_items/, and
	                // the provider has to match that form.
	                return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName+ "/shelf_content/library_items/");
	        }
		    public static Uri getContentUriForPath(String path) {
		            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
		                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
		        }
	    }
	    /**
	     * Its columns come only from ShelfItemColumns plus BaseColumns. getContentUriForPath
	     * follows the same precondition and fallback to internal as the other classes.
	     */
	    public static final class ShelfItem implements ShelfItemColumns{		
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/shelf_item";
			public static final String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/shelf_item";			
			public final static String DEFAULT_SORT_ORDER = ShelfItem._ID;			
			public final static Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public final static  Uri EXTERNAL_CONTENT_URI = getContentUri("external");
			public static  Uri getContentUri(String volumeName) {
		            return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName + "/shelf_item");
		    }
		    public static Uri getContentUriForPath(String path) {
		            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
		                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
		    }
	    }
	    /**
	     * Column names shared by ShelfItem and ShelfDisplay, so adding one here adds it to both.
	     */
	    public static interface ShelfItemColumns extends BaseColumns {
            public static final String SHELF_ID = "shelf_id";
            public static final String LIBRARY_ITEM_ID = "library_item_id";
            public static final String SHELF_ITEM_POSITION = "shelf_item_position";
            public static final String SHELF_ITEM_DATE_ADDED = "shelf_item_date_added";
            public static final String SHELF_ITEM_DATE_MODIFIED = "shelf_item_date_modified";
	    }
	    /**
	     * Sorts by _id by default, and its URIs end in /shelf under each volume.
	     */
	    public static final class Shelf implements ShelfColumns {			
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/shelf";
			public static final String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/shelf";			
			public static final String DEFAULT_SORT_ORDER = Shelf._ID;			
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public static final  Uri EXTERNAL_CONTENT_URI = getContentUri("external");
			public static  Uri getContentUri(String volumeName) {
		            return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName + "/shelf");
		    }
		    public static Uri getContentUriForPath(String path) {
		            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
		                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
		    }
	    }	    
	    /**
	     * Shared by Shelf and ShelfDisplay, so these names appear on both.
	     */
	    public static interface ShelfColumns extends BaseColumns {
            public static final String SHELF_NAME = "shelf_name";
            public static final String SHELF_POSITION = "shelf_position";
            public static final String SHELF_DATE_ADDED = "shelf_date_added";
            public static final String SHELF_DATE_MODIFIED = "shelf_date_modified";
            
            public static final String TOTAL_LIBRARY_ITEMS = "total_library_items";
    		/**
    		 * Has the same string, profileId, as the PROFILE_ID constants in VideoPlayback and
    		 * Entitlements, so all three refer to a column of the same name.
    		 */
    		public static final String PROFILE_ID = "profileId";
			       
        }
	    
	    /**
	     * Implements BaseColumns directly rather than a shared columns interface, so its only
	     * inherited column is _ID (plus _COUNT); the rest are declared inside the class.
	     */
	    public static final class LibraryChangeLog implements BaseColumns { 
	    	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/library_change_log";
			public static final String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/library_change_log";			
			/**
			 * Orders by _id, so rows come back in the provider's id order unless the caller passes
			 * another sort.
			 */
			public static final String DEFAULT_SORT_ORDER = BaseColumns._ID;			
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public static final  Uri EXTERNAL_CONTENT_URI = getContentUri("external");
			public static final String EAN = "ean";
			public static final String FILE_PATH = "file_path";
			public static final String OPERATION = "operation";
			public static final String TIMESTAMP = "timestamp";
			
			public static  Uri getContentUri(String volumeName) {
		            return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName +"/library_change_log");
		    }
		    public static Uri getContentUriForPath(String path) {
		            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
		                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
		    }
	    }
	    /**
	     * Carries every ProductColumns, DocsColumns and MediaColumns name. Besides the per-volume
	     * table URIs, it adds fixed search, home and raw query URIs for each volume.
	     */
	    public static final class LibraryItems implements ProductColumns {
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/library_items";
			public static final String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/library_items";			
			public static final String DEFAULT_SORT_ORDER = DocsColumns.TITLE;			
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public static final  Uri EXTERNAL_CONTENT_URI = getContentUri("external");
			
			/**
			 * The search URIs sit under library_items/search, and the global variant appends
			 * search_suggest_query to that path. Each exists once per volume, with the volume
			 * written into the string.
			 */
			public static final Uri INTERNAL_SEARCH_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "internal/library_items/search");
			public static final Uri INTERNAL_GLOBAL_SEARCH_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "internal/library_items/search/search_suggest_query");
			public static final Uri EXTERNAL_SEARCH_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "external/library_items/search");
			public static final Uri EXTERNAL_GLOBAL_SEARCH_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "external/library_items/search/search_suggest_query");
			public static final Uri INTERNAL_LIBRARY_HOMES_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "internal/library_items/home");
			public static final Uri EXTERNAL_LIBRARY_HOMES_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "external/library_items/home");
		    public static final Uri INTERNAL_RAW_QUERY_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "internal/raw_query");
		    public static final Uri EXTERNAL_RAW_QUERY_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "external/raw_query");

			
			public static  Uri getContentUri(String volumeName) {
		            return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName +"/library_items");
		    }
		    public static Uri getContentUriForPath(String path) {
		            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
		                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
		    }
		    /**
		     * Delegates to MediaStore.Audio.keyFor, which normalises a name into a key used for
		     * sorting and grouping. The key is not the name itself, so it should be compared only
		     * with other keys built the same way.
		     */
		    public static String keyFor(String name) {
		        return MediaStore.Audio.keyFor(name);
		    }
	    }
	    
	    /**
	     * Both this class and the next expose only per-volume URIs of a view and a directory MIME
	     * type; neither declares any columns.
	     */
	    public static final class EntitlementsProducts {
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/entitlements_products_view";		
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public static final  Uri EXTERNAL_CONTENT_URI = getContentUri("external");		    
		    public static  Uri getContentUri(String volumeName) {
	                return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName+ "/entitlements_products_view");
	        }
	    }
	    
	    public static final class EntitlementsLibItems {
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/entitlements_libitems_view";		
			
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public static final  Uri EXTERNAL_CONTENT_URI = getContentUri("external");		    
		    public static  Uri getContentUri(String volumeName) {
	                return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName+ "/entitlements_libitems_view");
	        }
	    }
	    
	    /**
	     * Declares its own columns without a columns interface. Like VideoPlayback, it adds fixed
	     * client, syncin, syncack and syncout* URIs for each volume.
	     */
	    public static final class Entitlements implements SyncUris {
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/entitlements";
			public static final String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/entitlements";			
			
			/**
			 * LOCKER_DELIVERY_ID and PRODUCT_TYPE hold the same strings as
			 * ProductColumns.LOCKER_DELIVERY_ID and DocsColumns.PRODUCT_TYPE, so each pair names a
			 * column of the same name.
			 */
			public static final String LOCKER_DELIVERY_ID = "locker_delivery_id";
			public static final String PRODUCT_TYPE = "product_type";
			public static final String LIBRARY_ITEM_ID = "library_item_id";
			public static final String IS_ENTITLED = "isEntitled";
			public static final String _ID = "_id";
			public static final String EAN = "ean";
			public static final String SIDELOAD_PATH = "sideload_path";
			public static final String PROFILE_ID = "profileId";
			public static final String LAST_ACCESSED_DATE = "last_accessed_date";
			/**
			 * These values, ejected and banished, are different strings from
			 * ProductColumns.RECENT_DRAWER_EJECTED and RECENT_DRAWER_BANISHED, so each pair names
			 * two different columns.
			 */
			public static final String RECENT_EJECTED = "ejected";
			public static final String RECENT_BANISHED = "banished";
			
			/**
			 * These prefixes must stay in step with getContentUri: INTERNAL_ENTITLEMENTS +
			 * "syncin" equals the internal content URI followed by /syncin.
			 */
			private static final String INTERNAL_ENTITLEMENTS = "internal/entitlements/";
			private static final String EXTERNAL_ENTITLEMENTS = "external/entitlements/";
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public static final  Uri EXTERNAL_CONTENT_URI = getContentUri("external");
			public static final Uri INTERNAL_CONTENT_URI_CLIENT = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_ENTITLEMENTS + "client");
		    public static final Uri INTERNAL_CONTENT_URI_SYNC_IN = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_ENTITLEMENTS + "syncin");
		    public static final Uri INTERNAL_CONTENT_URI_SYNC_ACK = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_ENTITLEMENTS + "syncack");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_ADDS = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_ENTITLEMENTS + "syncoutadds");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_UPDATES = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_ENTITLEMENTS + "syncoutupdates");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_DELETES = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_ENTITLEMENTS + "syncoutdeletes");

	        public static final Uri EXTERNAL_CONTENT_URI_CLIENT = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_ENTITLEMENTS + "client");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_IN = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_ENTITLEMENTS + "syncin");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_ACK = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_ENTITLEMENTS + "syncack");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_ADDS = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_ENTITLEMENTS + "syncoutadds");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_UPDATES = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_ENTITLEMENTS + "syncoutupdates");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_DELETES = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_ENTITLEMENTS + "syncoutdeletes");
	        public static final Uri EXTERNAL_EXEC_SQL_URI = Uri.parse(CONTENT_AUTHORITY_SLASH + "external/exec_sql/");	        
	        public static  Uri getContentUri(String volumeName) {
	                return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName +"/entitlements");
	        }	        
	        public static Uri getContentUriForPath(String path) {
	            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
	                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
	        }
	    }
	    
	    /**
	     * Uses the full product column set. It follows the same pattern of plain, per-suffix and
	     * path-chosen URIs as Entitlements, under the products table.
	     */
	    public static final class Products implements ProductColumns, SyncUris {
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/products";
			public static final String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/products";			
			/**
			 * TITLE comes from MediaStore.MediaColumns through DocsColumns.
			 */
			public static final String DEFAULT_SORT_ORDER = DocsColumns.TITLE;			
			private static final String INTERNAL_PRODUCTS = "internal/products/";
			private static final String EXTERNAL_PRODUCTS = "external/products/";
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public static final  Uri EXTERNAL_CONTENT_URI = getContentUri("external");
			public static final Uri INTERNAL_CONTENT_URI_CLIENT = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_PRODUCTS + "client");
		    public static final Uri INTERNAL_CONTENT_URI_SYNC_IN = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_PRODUCTS + "syncin");
		    public static final Uri INTERNAL_CONTENT_URI_SYNC_ACK = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_PRODUCTS + "syncack");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_ADDS = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_PRODUCTS + "syncoutadds");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_UPDATES = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_PRODUCTS + "syncoutupdates");
	        public static final Uri INTERNAL_CONTENT_URI_SYNC_OUT_DELETES = Uri.parse(CONTENT_AUTHORITY_SLASH + INTERNAL_PRODUCTS + "syncoutdeletes");

	        
	        public static final Uri EXTERNAL_CONTENT_URI_CLIENT = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_PRODUCTS + "client");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_IN = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_PRODUCTS + "syncin");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_ACK = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_PRODUCTS + "syncack");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_ADDS = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_PRODUCTS + "syncoutadds");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_UPDATES = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_PRODUCTS + "syncoutupdates");
	        public static final Uri EXTERNAL_CONTENT_URI_SYNC_OUT_DELETES = Uri.parse(CONTENT_AUTHORITY_SLASH + EXTERNAL_PRODUCTS + "syncoutdeletes");
	        public static  Uri getContentUri(String volumeName) {
		            return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName +"/products");
		    }	        
	        public static Uri getContentUriForPath(String path) {
	            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
	                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
	        }

	    }   
	    /**
	     * Extends DocsColumns, so every product class also gets the document columns and the
	     * MediaColumns names. A constant added here reaches LibraryItems, Products and
	     * ShelfDisplay.
	     */
	    public static interface ProductColumns extends DocsColumns {
	    	public static final String FORMAT_CODE = "format_code";
	    	public static final String PRODUCT_CODE = "product_code";
	    	public static final String LENDING_STATE = "lending_state";
	    	public static final String LENDER_PARTY_TYPE = "lenderPartyType";
	    	public static final String LEND_ENDS = "lend_ends";
	    	public static final String LEND_ID = "lend_id";
	    	public static final String LEND_MESSAGE = "lend_message";
	    	public static final String LEND_OFFER_EXPIRES = "lend_offer_expires";
	    	public static final String LEND_STARTS = "lend_starts";
	    	public static final String LENDER = "lender";
	    	public static final String ISBN = "isbn";
	    	public static final String EBOOK_KEY = "ebook_key";
	    	public static final String LENDEE = "lendee";
	    	public static final String IS_SAMPLE = "isSample";
	    	public static final String IS_COMING_SOON = "isComingSoon";
	    	public static final String DC_ITEM_TYPE = "dc_item_type";
	    	public static final String BN_CONTENT_URL = "content_url";
	    	public static final String DATE_CURRENT_ISSUE = "date_current_issue";
	    	public static final String PURCHASE_STATUS = "purchase_status";
	    	public static final String LENDABLE = "lendable";
	    	public static final String LOCKER_STATUS = "locker_status";
	    	public static final String SHORT_SYNOPSIS = "short_synopsis";
	    	/**
	    	 * Same string as Entitlements.LOCKER_DELIVERY_ID.
	    	 */
	    	public static final String LOCKER_DELIVERY_ID = "locker_delivery_id";
	    	public static final String TRIAL_EXP_DATE = "trialExpirationDate";
	    	public static final String FREE_TRIAL_TERMS = "freeTrialTerms";
	    	public static final String PRODUCT_EAN = "productEAN";
	    	public static final String DOWNLOAD_RESTRICTION_CAUSE = "downloadRestrictionCause";
	    	public static final String IS_DOWNLOADABLE = "isDownloadable";
	    	public static final String LOCAL_THUMB_IMAGE = "local_thumb_image";
	    	public static final String LOCAL_COVER_IMAGE = "local_cover_image";
	    	public static final String APP_PACKAGE_NAME = "packageName";
	    	public static final String APP_CLASSNAME = "className";
	    	public static final String VERSION_NAME = "version";
	    	public static final String VERSION_CODE = "versionCode";
	    	public static final String AGE_RANGE_MIN = "ageRangeMin";
	    	public static final String AGE_RANGE_MAX = "ageRangeMax";
	    	public static final String APP_VERSION_CODE = "appVersionCode";
	    	public static final String IS_CONNECTION_REQUIRED = "requiresConnectivity";	    	 
	    	public static final String IS_NEW = "isNew";
	    	public static final String IS_HIDDEN = "isHidden";
	    	public static final String PRODUCT_SUBTYPE_CODE = "productSubTypeCode";	    	 
	    	public static final String RATING_COUNT = "rating_count";
	    	public static final String RECENT_DRAWER_EJECTED = "recent_drawer_ejected";
	    	public static final String RECENT_DRAWER_BANISHED = "recent_drawer_banished";
	    	public static final String LANGUAGE = "language";
	    	public static final String DAILY_FREQUENCY = "DeliveryFrequency";	    	 
	    	public static final String ANALYTICS = "analytics";	    	 
	    	public static final String APP_INSTALLED_VERSIONCODE = "installedVersionCode";
            public static final String APP_INSTALLED_VERSION_STRING = "installedVersionString";
            public static final String SUPPORT_EMAIL = "supportEmail";
            public static final String SUPPORT_PHONE = "supportPhone";
            public static final String SUPPORT_URL = "supportUrl";    	      
	    	public static final String SERIES_TITLE = "seriesTitle";
	    	public static final String COUNTRY="country";
	    	public static final String IS_SUBSCRIPTION="isSubscription";
	    	public static final String SUBSCRIPTION_EAN="subscription_ean";
	    	public static final String SUBSCRIPTION_TITLE="subscriptionTitle"; 
	    	public static final String SOLD_BY = "soldBy";
	    	public static final String SUPPORTED_DEVICE_VERSION = "supportedDeviceVersion";
	    	public static final String AGES = "ages";
	    }

	    /**
	     * Plain document table, with URIs ending in /docs and columns from DocsColumns only.
	     */
	    public static final class Media implements DocsColumns {
			public static final String CONTENT_TYPE = "vnd.android.cursor.dir/docs";
			public static final String ENTRY_CONTENT_TYPE = "vnd.android.cursor.item/docs";			
			public static final String DEFAULT_SORT_ORDER = DocsColumns.TITLE;			
			
			public static final Uri INTERNAL_CONTENT_URI = getContentUri("internal");			
			public static final Uri EXTERNAL_CONTENT_URI = getContentUri("external");

			public static  Uri getContentUri(String volumeName) {
		            return Uri.parse(CONTENT_AUTHORITY_SLASH + volumeName + "/docs");
		    }		    
		    public static Uri getContentUriForPath(String path) {
		            return pathStartsWith(path, Environment.getExternalStorageDirectory().getPath())
		                    ? EXTERNAL_CONTENT_URI : INTERNAL_CONTENT_URI;
		    }
	    }
	    /**
	     * Columns for documents that show up in multiple tables.
	     */
	    public interface DocsColumns extends MediaStore.MediaColumns {	    	
	        /**
	         * Numeric values that may be stored in the product_type column. They share 1 to 7,
	         * 1000 and 2000 with the outer PRODUCT_TYPE_* codes; 0 appears only in this set.
	         */
	        public static final int OTHER_PRODUCT_TYPE = 0;
			public static final int BOOK_PRODUCT_TYPE = 1;
	        public static final int MAGAZINE_PRODUCT_TYPE = 2;
	        public static final int NEWSPAPER_PRODUCT_TYPE = 3;
	        public static final int APP_PRODUCT_TYPE = 4;
	        public static final int MOVIE_PRODUCT_TYPE = 5;
	        /**
	         * Has the same value as MOVIE_PRODUCT_TYPE. A stored 5 matches both constants, and a
	         * switch statement cannot list both as separate cases.
	         */
	        public static final int VIDEO_PRODUCT_TYPE = 5;
	        public static final int TV_PRODUCT_TYPE = 6;
	        public static final int CATALOG_PRODUCT_TYPE = 7;
	        public static final int SCRAPBOOK_PRODUCT_TYPE = 1000;
	        public static final int CLOSE_CAP_PRODUCT_TYPE = 2000;
	        /**
	         * The same column string that Entitlements.PRODUCT_TYPE declares.
	         */
	        public static final String PRODUCT_TYPE = "product_type";
	        	    

	        
	        /**
	         *  Type: TEXT
	         */
	        public static final String AUTHOR = "authors";
	        
	        public static final String DATE_PUBLISHED = "date_published";
	        
	        public static final String DATE_LAST_ACCESSED = "date_last_accessed";
	        
	        public static final String CATEGORY = "category";
	        
	        public static final String PUBLISHER = "publisher";

	        /**
	         * Type: TEXT
	         */
	        public static final String EAN = "ean";

	        public static final String MAIN_AUTHOR_FIRST_NAME = "mainAuthorFirstName";
	        
	        public static final String MAIN_AUTHOR_MIDDLE_NAME = "mainAuthorMiddleName";
	        
	        public static final String MAIN_AUTHOR_LAST_NAME = "mainAuthorLastName";
	        
	        public static final String RATING = "rating";
	        public static final String USER_RATING = "user_rating";
	        /**
	         * The same string as the ASSET_ID column of the video catalogue class.
	         */
	        public static final String ASSET_ID  = "assetID";
	        public static final String VOLUME_ID  = "volume_id";
	        public static final String VALID = "valid";
	        
	        public static final String THUMB_IMAGE = "thumb_image";
	        public static final String COVER_IMAGE = "cover_image";
	        
	        public static final String PAGE_COUNT = "page_count";
	        
	        public static final String STORAGE_LOCATION = "storage_location";
	        
	        public static final String LAUNCHER_TYPE = "launcher_type";
	    }
	}	 
}

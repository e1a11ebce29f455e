package device;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lorvoro.provider.NookMediaStore.Docs.DocsColumns;

/**
 * Stand-in for the reader device's "media" provider: each row is kept under the content URI it
 * was inserted at, and a query answers the rows of its URI. Beside the uri, a row holds the
 * id, data path, display name, title and MIME type columns, and each DocsColumns name.
 */
public class MediaProvider extends TableProvider {

    public MediaProvider() {
        super("media", "CREATE TABLE media (_id INTEGER PRIMARY KEY, uri TEXT, _data TEXT, "
                + "_display_name TEXT, title TEXT, mime_type TEXT, "
                + DocsColumns.PRODUCT_TYPE + " INTEGER, "
                + DocsColumns.AUTHOR + " TEXT, "
                + DocsColumns.DATE_PUBLISHED + " INTEGER, "
                + DocsColumns.DATE_LAST_ACCESSED + " INTEGER, "
                + DocsColumns.CATEGORY + " TEXT, "
                + DocsColumns.PUBLISHER + " TEXT, "
                + DocsColumns.EAN + " TEXT, "
                + DocsColumns.MAIN_AUTHOR_FIRST_NAME + " TEXT, "
                + DocsColumns.MAIN_AUTHOR_MIDDLE_NAME + " TEXT, "
                + DocsColumns.MAIN_AUTHOR_LAST_NAME + " TEXT, "
                + DocsColumns.RATING + " INTEGER, "
                + DocsColumns.USER_RATING + " INTEGER, "
                + DocsColumns.ASSET_ID + " TEXT, "
                + DocsColumns.VOLUME_ID + " TEXT, "
                + DocsColumns.VALID + " INTEGER, "
                + DocsColumns.THUMB_IMAGE + " TEXT, "
                + DocsColumns.COVER_IMAGE + " TEXT, "
                + DocsColumns.PAGE_COUNT + " INTEGER, "
                + DocsColumns.STORAGE_LOCATION + " TEXT, "
                + DocsColumns.LAUNCHER_TYPE + " TEXT)");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return super.query(uri, projection, "uri = ?", new String[] { uri.toString() }, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("uri", uri.toString());
        return super.insert(uri, row);
    }
}

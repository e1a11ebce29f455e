package device;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the reader device's "media" provider: each row is kept under the content URI it
 * was inserted at, and a query answers the rows of its URI.
 */
public class MediaProvider extends TableProvider {

    public MediaProvider() {
        super("media", "CREATE TABLE media (_id INTEGER PRIMARY KEY, uri TEXT, _data TEXT, "
                + "_display_name TEXT, title TEXT, mime_type TEXT, ean TEXT, product_type INTEGER)");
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

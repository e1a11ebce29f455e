/*
 * All operations ignore the uri, except insert, which appends the new row id to it or gives null
 * on failure.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Base of the stand-ins for the reader device's content providers: one SQLite table, kept in
 * memory, on which query, insert, update and delete run with the caller's selection.
 */
public abstract class TableProvider extends ContentProvider {

    private final String mTable;
    private final String mCreateSql;
    private SQLiteOpenHelper mHelper;

    protected TableProvider(String table, String createSql) {
        mTable = table;
        mCreateSql = createSql;
    }

    @Override
    public boolean onCreate() {
        // A null name gives an in-memory database; onCreate runs the CREATE statement on first
        // access.
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(mCreateSql);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return mHelper.getReadableDatabase().query(mTable, projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mHelper.getWritableDatabase().insert(mTable, null, values);
        return (id < 0) ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().update(mTable, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().delete(mTable, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

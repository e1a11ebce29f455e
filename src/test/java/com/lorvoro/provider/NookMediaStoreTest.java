/*
 * Tests NookMediaStore in three parts: which content URI each Docs table picks for a file path, a
 * Docs query against MediaProvider registered under the store's authority, and that LibraryItems
 * keys match MediaStore.Audio.keyFor. The path test sets the external storage directory to
 * /mnt/sdcard first. Paths under that directory, and also /sdcard, then resolve to external URIs,
 * while other paths resolve to internal ones.
 */
package com.lorvoro.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;

import device.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class NookMediaStoreTest {

    @Test
    public void pathsMapToTheirVolume() {
        // getContentUriForPath compares paths against this directory, so it must be set before the
        // calls below.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/mnt/sdcard"));
        assertEquals(NookMediaStore.Docs.Media.EXTERNAL_CONTENT_URI,
                NookMediaStore.Docs.Media.getContentUriForPath("/mnt/sdcard/Books/a.epub"));
        // /sdcard also counts as external, even though it is not under the configured directory.
        assertEquals(NookMediaStore.Docs.Products.EXTERNAL_CONTENT_URI,
                NookMediaStore.Docs.Products.getContentUriForPath("/sdcard/Books/a.epub"));
        // /mnt/sdcard2 starts with the text /mnt/sdcard but is a different directory, and it maps
        // to internal.
        assertEquals(NookMediaStore.Docs.LibraryItems.INTERNAL_CONTENT_URI,
                NookMediaStore.Docs.LibraryItems.getContentUriForPath("/mnt/sdcard2/a.epub"));
        // A path outside storage gets the internal URI, which is spelled out here in full.
        assertEquals("content://media/internal/shelf_item",
                NookMediaStore.Docs.ShelfItem.getContentUriForPath("/data/a.epub").toString());
    }

    @Test
    public void docsQueryAnswersTheRowsOfItsUri() {
        // Registers the provider so the resolver can reach the AUTHORITY used by the Docs URIs.
        Robolectric.setupContentProvider(MediaProvider.class, NookMediaStore.AUTHORITY);
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues book = new ContentValues();
        book.put(NookMediaStore.Docs.DocsColumns.TITLE, "Moby Dick");
        book.put(NookMediaStore.Docs.DocsColumns.AUTHOR, "Herman Melville");
        book.put(NookMediaStore.Docs.DocsColumns.EAN, "9780142437247");
        book.put(NookMediaStore.Docs.DocsColumns.PUBLISHER, "Penguin");
        book.put(NookMediaStore.Docs.DocsColumns.PAGE_COUNT, 720);
        cr.insert(NookMediaStore.Docs.Media.EXTERNAL_CONTENT_URI, book);
        // The same values with a new title go into the internal table, so the external query must
        // return only the first row.
        book.put(NookMediaStore.Docs.DocsColumns.TITLE, "Emma");
        cr.insert(NookMediaStore.Docs.Media.INTERNAL_CONTENT_URI, book);

        Cursor docs = NookMediaStore.Docs.query(cr, NookMediaStore.Docs.Media.EXTERNAL_CONTENT_URI,
                new String[] {NookMediaStore.Docs.DocsColumns.TITLE, NookMediaStore.Docs.DocsColumns.AUTHOR,
                        NookMediaStore.Docs.DocsColumns.EAN, NookMediaStore.Docs.DocsColumns.PUBLISHER,
                        NookMediaStore.Docs.DocsColumns.PAGE_COUNT});
        // The order of the projection fixes the column indexes read below.
        assertEquals(1, docs.getCount());
        docs.moveToFirst();
        assertEquals("Moby Dick", docs.getString(0));
        assertEquals("Herman Melville", docs.getString(1));
        assertEquals("9780142437247", docs.getString(2));
        assertEquals("Penguin", docs.getString(3));
        assertEquals(720, docs.getInt(4));
        docs.close();
    }

    @Test
    public void libraryKeysFollowTheMediaStoreKeys() {
        assertEquals(MediaStore.Audio.keyFor("The Sea"), NookMediaStore.Docs.LibraryItems.keyFor("The Sea"));
        // Different titles must give different keys.
        assertNotEquals(NookMediaStore.Docs.LibraryItems.keyFor("Sea"), NookMediaStore.Docs.LibraryItems.keyFor("Land"));
    }
}

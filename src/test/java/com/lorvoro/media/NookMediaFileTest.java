/*
 * Plain JUnit test without Robolectric of NookMediaFile's lookups. It covers the file type by
 * extension, the file type by MIME type with 0 for an unknown type, the docs range check and the
 * comma-separated extension list.
 */
package com.lorvoro.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class NookMediaFileTest {

    @Test
    public void typesByExtensionAndMimeType() {
        // The path "/b/a.b.Epub" shows that the directory part and earlier dots are ignored and
        // that the extension matches regardless of case.
        assertEquals(NookMediaFile.FILE_TYPE_EPUB, NookMediaFile.getFileType("/b/a.b.Epub").fileType);
        assertEquals("ebook/epub", NookMediaFile.getFileType("x.EPUB").mimeType);
        assertEquals(NookMediaFile.FILE_TYPE_CBZ, NookMediaFile.getFileType("comic.cbz").fileType);
        assertEquals(NookMediaFile.FILE_TYPE_WVM, NookMediaFile.getFileType("film.wvm").fileType);
        assertEquals(NookMediaFile.FILE_TYPE_ACSM, NookMediaFile.getFileType("loan.acsm").fileType);
        // An unknown or missing extension gives null, not an entry, so a caller must check for
        // null before reading fileType.
        assertNull(NookMediaFile.getFileType("song.mp3"));
        assertNull(NookMediaFile.getFileType("README"));

        assertEquals(NookMediaFile.FILE_TYPE_CBZ, NookMediaFile.getFileTypeForMimeType("application/cbz"));
        assertEquals(NookMediaFile.FILE_TYPE_PPS, NookMediaFile.getFileTypeForMimeType("application/vnd.ms-powerpoint"));
        assertEquals(0, NookMediaFile.getFileTypeForMimeType("audio/mpeg"));
    }

    @Test
    public void docsRangeAndExtensionList() {
        assertTrue(NookMediaFile.isDocsFileType(NookMediaFile.FILE_TYPE_TEXT));
        assertTrue(NookMediaFile.isDocsFileType(NookMediaFile.FILE_TYPE_ACSM));
        // 999 and 1020 fall outside the docs range, while TEXT and ACSM fall inside it.
        assertFalse(NookMediaFile.isDocsFileType(999));
        assertFalse(NookMediaFile.isDocsFileType(1020));
        // The lists are compared as sets, so the order of sFileExtensions does not matter.
        assertEquals(new HashSet<String>(Arrays.asList("EPUB", "PDF", "DOC", "DOCX", "DOCM", "XLS", "XLSX",
                "XLSM", "PPT", "PPTX", "PPTM", "PPS", "PPSX", "PPSM", "TXT", "HTM", "HTML", "CBZ", "WVM", "ACSM")),
                new HashSet<String>(Arrays.asList(NookMediaFile.sFileExtensions.split(","))));
    }
}

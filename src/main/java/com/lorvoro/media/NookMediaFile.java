/*
 * Maps document file extensions and MIME types to integer file-type codes in the 1000 to 1019
 * range. A static block registers each extension through addFileType, which fills two lookup
 * tables, then joins the registered extension keys into sFileExtensions. getFileType resolves a
 * path by its extension, getFileTypeForMimeType resolves a MIME type, and isDocsFileType checks a
 * code against the range.
 */
package com.lorvoro.media;

import java.util.HashMap;
import java.util.Iterator;

public class NookMediaFile {
    private static final String TAG = "NookMediaFile";

    /**
     * Pairs a file-type code with its MIME type; one instance is created per registered extension.
     */
    public static class MediaFileType {
        public final int fileType;
        public final String mimeType;

        MediaFileType(int fileType, String mimeType) {
            this.fileType = fileType;
            this.mimeType = mimeType;
        }
    }

    // DOCS file types
    public static final int FILE_TYPE_TEXT      = 1000;
    public static final int FILE_TYPE_HTML      = 1001;
    public static final int FILE_TYPE_PDF       = 1002;
    public static final int FILE_TYPE_EPUB      = 1003;
    public static final int FILE_TYPE_PDB       = 1004;
    public static final int FILE_TYPE_DOC       = 1005;
    public static final int FILE_TYPE_DOCX      = 1006;
    public static final int FILE_TYPE_DOCM      = 1007;
    public static final int FILE_TYPE_XLS       = 1008;
    public static final int FILE_TYPE_XLSX      = 1009;
    public static final int FILE_TYPE_XLSM      = 1010;
    public static final int FILE_TYPE_PPT       = 1011;
    public static final int FILE_TYPE_PPTX      = 1012;
    public static final int FILE_TYPE_PPTM      = 1013;
    public static final int FILE_TYPE_PPS       = 1014;
    public static final int FILE_TYPE_PPSX      = 1015;
    public static final int FILE_TYPE_PPSM      = 1016;
    public static final int FILE_TYPE_CBZ       = 1017;
    public static final int FILE_TYPE_WVM       = 1018;
    public static final int FILE_TYPE_ACSM      = 1019;

    /**
     * The docs range assumes the codes are consecutive, so a new docs type has to fall between
     * these bounds or the bounds have to move.
     */
    private static final int FIRST_DOCS_FILE_TYPE = FILE_TYPE_TEXT; 
    private static final int LAST_DOCS_FILE_TYPE = FILE_TYPE_ACSM; 
    
    
    private static HashMap<String, MediaFileType> sFileTypeMap =
            new HashMap<String, MediaFileType>();

    /**
     * Reverse table keyed by MIME type. Several extensions share a MIME type, and each put
     * overwrites the earlier value, so the last registration wins: application/vnd.ms-powerpoint
     * maps to FILE_TYPE_PPS (1014), not FILE_TYPE_PPT.
     */
    private static HashMap<String, Integer> sMimeTypeMap =
            new HashMap<String, Integer>();

    /**
     * Extensions are stored exactly as given, while getFileType upper-cases its lookup key, so an
     * extension registered in lower case could never be found.
     */
    static void addFileType(String extension, int fileType, String mimeType) {
        sFileTypeMap.put(extension, new MediaFileType(fileType, mimeType));
        sMimeTypeMap.put(mimeType, Integer.valueOf(fileType));
    }
    
    /**
     * Inclusive on both ends: 1000 and 1019 are docs types, 999 and 1020 are not.
     */
    public static boolean isDocsFileType(int fileType) {
        return (fileType >= FIRST_DOCS_FILE_TYPE && fileType <= LAST_DOCS_FILE_TYPE); 
    }

    public static final String sFileExtensions;

    static {
        addFileType("EPUB", FILE_TYPE_EPUB, "ebook/epub");
        addFileType("PDF", FILE_TYPE_PDF, "ebook/pdf");
        addFileType("DOC", FILE_TYPE_DOC, "application/msword");
        addFileType("DOCX", FILE_TYPE_DOCX, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        addFileType("DOCM", FILE_TYPE_DOCM, "application/vnd.ms-word.document.macroEnabled.12");
        addFileType("XLS", FILE_TYPE_XLS, "application/vnd.ms-excel");
        addFileType("XLSX", FILE_TYPE_XLSX, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        addFileType("XLSM", FILE_TYPE_XLSM, "application/vnd.ms-excel.sheet.macroEnabled.12");
        addFileType("PPT", FILE_TYPE_PPT, "application/vnd.ms-powerpoint");
        addFileType("PPTX", FILE_TYPE_PPTX, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        addFileType("PPTM", FILE_TYPE_PPTM, "application/vnd.ms-powerpoint.presentation.macroEnabled.12");
        addFileType("PPS", FILE_TYPE_PPS, "application/vnd.ms-powerpoint");
        addFileType("PPSX", FILE_TYPE_PPSX, "application/vnd.openxmlformats-officedocument.presentationml.slideshow");
        addFileType("PPSM", FILE_TYPE_PPSM, "application/vnd.ms-powerpoint.slideshow.macroEnabled.12");
        addFileType("TXT", FILE_TYPE_TEXT, "text/plain");
        addFileType("HTM", FILE_TYPE_HTML, "text/html");
        addFileType("HTML", FILE_TYPE_HTML, "text/html");
        addFileType("CBZ", FILE_TYPE_CBZ, "application/cbz");
        addFileType("WVM", FILE_TYPE_WVM, "video/wvm");
        addFileType("ACSM", FILE_TYPE_ACSM, "application/vnd.adobe.adept+xml");

        // comma-separated list of all registered file extensions
        StringBuilder builder = new StringBuilder();
        // HashMap key order is unspecified, so the extensions in sFileExtensions are not in
        // registration order and the order may differ between runtimes.
        Iterator<String> iterator = sFileTypeMap.keySet().iterator();

        while (iterator.hasNext()) {
            // The comma goes before every item except the first, giving "A,B,C" with no trailing
            // separator.
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(iterator.next());
        }
        sFileExtensions = builder.toString();
    }

    /**
     * Takes the text after the last dot and upper-cases it: "book.Epub" gives "EPUB" and its
     * entry. A path with no dot, a trailing dot or an unregistered extension gives null, and
     * "/dir.v2/file" looks up "V2/FILE" and also gives null. A null path throws.
     */
    public static MediaFileType getFileType(String path) {
        int lastDot = path.lastIndexOf(".");
        if (lastDot < 0)
            return null;
        return sFileTypeMap.get(path.substring(lastDot + 1).toUpperCase());
    }

    /**
     * Returns 0, a code no registered type uses, for an unknown or null MIME type; "text/html"
     * gives 1001.
     */
    public static int getFileTypeForMimeType(String mimeType) {
        Integer value = sMimeTypeMap.get(mimeType);
        return (value == null ? 0 : value.intValue());
    }
}

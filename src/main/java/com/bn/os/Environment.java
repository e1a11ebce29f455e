/*
 * Resolves storage paths. Three content folders under external storage are fixed at class load
 * from the EXTERNAL_STORAGE environment variable or a default, then joined with a caller's
 * namespace. A content folder under the data partition is created on demand. The card slot path
 * comes from SDCARD_STORAGE or its default, and its mount state is asked of the mount service. A
 * private helper polls a partition's statistics until it reports blocks, then returns its size.
 */
package com.bn.os;

import android.os.ServiceManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.IMountService;
import android.util.Log;

import java.io.File;

public class Environment
{
    private static final String TAG = "BNEnvironment";

    /**
     * These names are read when the static File fields below are built, so they must stay declared
     * above them; reassigning them later leaves those built paths unchanged.
     */
    public static String DIRECTORY_NOOK = "B&N Downloads";
    public static String DIRECTORY_NOOK_Magazines  = "Magazines";
    public static String DIRECTORY_NOOK_Newspapers = "Newspapers";
    public static String DIRECTORY_NOOK_Books      = "Books";

    private static final File EXTERNAL_STORAGE_NOOK_Magazines_DIRECTORY = new File(
            new File(getDirectory("EXTERNAL_STORAGE", "/mnt/sdcard"),
                    DIRECTORY_NOOK), DIRECTORY_NOOK_Magazines
            );
    private static final File EXTERNAL_STORAGE_NOOK_Newspapers_DIRECTORY = new File(
            new File(getDirectory("EXTERNAL_STORAGE", "/mnt/sdcard"),
                    DIRECTORY_NOOK), DIRECTORY_NOOK_Newspapers
            );
    private static final File EXTERNAL_STORAGE_NOOK_Books_DIRECTORY = new File(
            new File(getDirectory("EXTERNAL_STORAGE", "/mnt/sdcard"),
                    DIRECTORY_NOOK), DIRECTORY_NOOK_Books
            );
    private static final File SDCARD_STORAGE_DIRECTORY = getDirectory("SDCARD_STORAGE", "/mnt/ext_sdcard");
    /**
     * Builds a fresh child path on each call and neither creates nor checks it on disk.
     */
    public static File getExternalStorageNookMagazinesDirectory(String AppNamespace) {
        return new File(EXTERNAL_STORAGE_NOOK_Magazines_DIRECTORY, AppNamespace);
    }
    public static File getExternalStorageNookBooksDirectory(String AppNamespace) {
        return new File(EXTERNAL_STORAGE_NOOK_Books_DIRECTORY, AppNamespace);
    }
    public static File getExternalStorageNookNewspapersDirectory(String AppNamespace) {
        return new File(EXTERNAL_STORAGE_NOOK_Newspapers_DIRECTORY, AppNamespace);
    }

    private static int getPartitionSize(String path)
    {
        final int MAX_LEN = 30;
        final StatFs stats = new StatFs(path);
        int blockCount = 0;
        int blockSize = 0;
        // Retries up to MAX_LEN times, one second apart, while the block count is zero, so a
        // partition still mounting can block the caller for about thirty seconds; if it never
        // reports blocks the result is zero.
        for (int i=0; i<MAX_LEN; i++) {
            blockCount = stats.getBlockCount();
            blockSize = stats.getBlockSize();
            if (blockCount > 0) break;
            SystemClock.sleep(1000);   //retry after 1 sec
            stats.restat(path);
            Log.d(TAG, "wait partition ready:" + path + "(" + (i+1) + ")");
        }
        // Size in KiB, dividing first: 4096-byte blocks times 1000 blocks gives 4 × 1000 = 4000.
        int size = blockSize/1024 * blockCount;
        Log.d(TAG, "got partition:" + path + ", size:" + size);
        return size;
    }

    private static File BN_PURCHASED_CONTENT_DIRECTORY = null;

    public static File getBNPurchasedContentDirectory()
    {
        String dataPath = android.os.Environment.getDataDirectory().getPath();
        // The static field is rebuilt on every call rather than cached.
        BN_PURCHASED_CONTENT_DIRECTORY = new File(dataPath + "/nookmedia");
        Log.d(TAG, "BN purchased content directory:" + BN_PURCHASED_CONTENT_DIRECTORY.getPath());

        if (!BN_PURCHASED_CONTENT_DIRECTORY.exists())
        {
            BN_PURCHASED_CONTENT_DIRECTORY.mkdirs();
        }

        return BN_PURCHASED_CONTENT_DIRECTORY;
    }

    static File getDirectory(String variableName, String defaultPath)
    {
        String path = System.getenv(variableName);
        return (path == null) ? new File(defaultPath) : new File(path);
    }
    
    //The slot left for the sdcard
    public static File getSdcardStorageDirectory()
    {
        return SDCARD_STORAGE_DIRECTORY;
    }
    
    //The mounted status of the slot left for the sdcard
    public static String getSdcardStorageState()
    {
        // Any exception from the service lookup or the query is swallowed, so callers get this
        // default instead.
        String state = android.os.Environment.MEDIA_REMOVED; //Initilized to probable state "removed"
        try
        {
            IMountService mountService = IMountService.Stub.asInterface(ServiceManager.getService("mount"));
            state = mountService.getVolumeState(getSdcardStorageDirectory().toString());
        }
        catch(Exception e)
        {
            
        }
        
        return state;
    }
    
}

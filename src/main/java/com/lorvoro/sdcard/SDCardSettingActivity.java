/*
 * Decides at launch whether the inserted SD card should be offered for formatting. If so, it walks
 * the user through two dialogs and then hands the second storage volume to the system formatter
 * service. The decision reads system properties: an exFAT file system, a matching old and
 * persisted card id, or a capacity under 4000 MB each skip the prompt, and the activity finishes
 * at once. After a format is started, a property flag is set so that the next launch clears it and
 * broadcasts a default-storage change. While the activity is resumed, a media-eject broadcast
 * closes it.
 */
package com.lorvoro.sdcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StatFs;
import android.os.SystemProperties;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;

import com.lorvoro.R;
import com.android.internal.os.storage.ExternalStorageFormatter;

public class SDCardSettingActivity extends Activity {

    private static final String PERSIST_SYS_SDCARD_ID = "persist.sys.sdcard.id";
    private static final String SYS_SDCARD_PATH = "sys.sdcard.path";

    private static final String SYS_SDCARD_FS = "sys.sdcard.fs";
    private static final String FS_EXFAT = "exfat";

    private static final String SYS_SDCARD_ID = "sys.sdcard.id_old";       
    private static final String SYS_SDCARD_NEWFS = "sys.sdcard.newfs";

    private final static String TAG = "SDCardSettingActivity";

    private Context mContext;
    private IntentFilter mReceiverFilter;
    
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_MEDIA_EJECT)){
                finish();
            }
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        
        mContext = this;

        // Media broadcasts carry a file: data URI, so without this scheme the filter would match
        // no eject intents.
        mReceiverFilter = new IntentFilter(Intent.ACTION_MEDIA_EJECT);
        mReceiverFilter.addDataScheme("file");
        if(needTobeFormatted()) {
            askFormatSdcard();
        }
        else {
            finish();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "registerReceiver");
        // Registered here and removed in onPause, so the receiver is only live while the activity
        // is in the foreground; the two calls must stay paired or unregisterReceiver throws.
        registerReceiver(mReceiver, mReceiverFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "unregisterReceiver");
        unregisterReceiver(mReceiver);
    }

    
    
    /**
     * Returns true only when none of the skip conditions hold, and as a side effect consumes the
     * newfs flag that performFormat sets.
     */
    private boolean needTobeFormatted() {
        boolean rc = true;

        String id = SystemProperties.get(SYS_SDCARD_ID);
        String persistId = SystemProperties.get(PERSIST_SYS_SDCARD_ID);

        // do not need to be formatted if sd card is exFAT
        String fs = SystemProperties.get(SYS_SDCARD_FS);

        // if the sdcard was just formatted, reset sys.sdcard.newfs and make it the default storage
        String newfs = SystemProperties.get(SYS_SDCARD_NEWFS);
        String path  = SystemProperties.get(SYS_SDCARD_PATH);

        // The flag is cleared before broadcasting so the change is announced once per format;
        // VOLUME 1 matches the volume index that performFormat hands to the formatter.
        if (newfs.equals("yes")) {
            Log.d(TAG, "set default storage to new sdcard");
            SystemProperties.set(SYS_SDCARD_NEWFS, "");

            Intent intent = new Intent("nook.intent.action.ACTION_DEFAULT_STORAGE_CHANGE");
            intent.putExtra("VOLUME", 1);
            sendBroadcast(intent);
        }

        if (fs != null && fs.equals(FS_EXFAT)) {
            rc = false;
        }
        else if (id != null && id.equals(persistId)) {
            // already formatted 
            rc = false;
        } else {
            // check capacity of sdcard, if it is smaller than 4G, it does not need format
            try {
                StatFs stats = new StatFs(path);
                // Capacity is in decimal megabytes: 1,000,000 blocks of 4096 bytes give
                // 4,096,000,000 / 1000 / 1000 = 4096, which is not under 4000, so rc stays true; a
                // card reporting 3,900,000,000 bytes gives 3900 and skips the prompt.
                long Capacity = (long)stats.getBlockCount()*(long)stats.getBlockSize()/1000/1000;
                Log.d(TAG, "sdcard capacity: "+Capacity);
                if(Capacity < 4000)
                    rc = false;
            } catch (Exception e) {
                // Any failure to stat the path is treated as needing no format, so the activity
                // simply finishes.
                rc = false;
            }
        }

		return rc;
	}

	/**
	 * First of two dialogs: its positive button only opens the confirmation dialog through
	 * okFormat, and its negative button finishes the activity.
	 */
	private void askFormatSdcard(){
        // build the dailogue
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(R.string.sdcard_format_title);
        builder.setMessage(R.string.sdcard_format_msg);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(17040672, okFormat);
        builder.setNegativeButton(android.R.string.no, cancelFormat);
        AlertDialog dlg = builder.create();
        dlg.show();
	}
    
    /**
     * confirm whether format the external microSD
     */
	private void confirmFormatSdcard(){
	    // Second dialog: only its positive button starts the actual format, and declining ends the
	    // activity the same way as in the first dialog.
	    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(R.string.sdcard_format_title);
        builder.setMessage(R.string.sdcard_format_msg2);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.yes, performFormat);
        builder.setNegativeButton(android.R.string.no, cancelFormat);
        AlertDialog dlg = builder.create();
        dlg.show();
	}
	
	/**
     * Button Listener functions
     */
    DialogInterface.OnClickListener performFormat = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // perform formatting
            StorageManager mStorageManager = (StorageManager) SDCardSettingActivity.this.getSystemService(Context.STORAGE_SERVICE);
            
            Intent intent = new Intent(ExternalStorageFormatter.FORMAT_ONLY);
            intent.setComponent(ExternalStorageFormatter.COMPONENT_NAME);

            // Requires at least two entries in the volume list; the entry at index 1 is the one
            // handed to the formatter.
            StorageVolume[] storageVolumes = mStorageManager.getVolumeList();
            Log.d(TAG, "storageVolumes[1] = "+storageVolumes[1].getPath());
            intent.putExtra(StorageVolume.EXTRA_STORAGE_VOLUME, storageVolumes[1]);
            startService(intent);

            // Set after the service is started so the next needTobeFormatted call knows a fresh
            // file system exists and switches default storage to it.
            SystemProperties.set(SYS_SDCARD_NEWFS, "yes");
            // finish this activity
            finish();
        }
    };
    
    // first dialog's positive button: ask for confirmation
    DialogInterface.OnClickListener okFormat = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            confirmFormatSdcard();
        }
    };
    
    // negative button handler
    DialogInterface.OnClickListener cancelFormat = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // finish this activity
            SDCardSettingActivity.this.finish(); 
        }
    };
}

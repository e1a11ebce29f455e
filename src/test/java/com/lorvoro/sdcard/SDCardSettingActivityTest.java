/*
 * Tests SDCardSettingActivity, which on start reads system properties about the card (its path,
 * filesystem, old id, persisted id and a fresh-format flag) together with the card's size. It then
 * closes at once, asks to format the card, or announces a new default storage. The setup describes
 * a card whose old id, card-2, differs from the persisted card-1 and whose StatFs reports
 * 2,000,000 blocks at the card path. Dialog buttons post their work to the main looper, so every
 * click is followed by idling it.
 */
package com.lorvoro.sdcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.android.internal.os.storage.ExternalStorageFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SDCardSettingActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void largeNewCard() {
        SystemProperties.set("sys.sdcard.path", "/mnt/ext_sdcard");
        SystemProperties.set("sys.sdcard.id_old", "card-2");
        SystemProperties.set("persist.sys.sdcard.id", "card-1");
        ShadowStatFs.registerStats("/mnt/ext_sdcard", 2_000_000, 2_000_000, 2_000_000);
    }

    /**
     * Each call builds a fresh activity through create, start and resume, so properties changed
     * between calls affect the next start.
     */
    private SDCardSettingActivity start() {
        return Robolectric.buildActivity(SDCardSettingActivity.class).setup().get();
    }

    /**
     * Clicks the positive button of the newest dialog, then drains the main looper so the dialog's
     * follow-up runs.
     */
    private void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newLargeCardIsFormattedAfterConfirmation() {
        StorageManager storage = context.getSystemService(StorageManager.class);
        // Two volumes are registered, and the format intent must carry the one whose path matches
        // sys.sdcard.path.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("internal", new File("/mnt/sdcard"),
                "Internal", UserHandle.SYSTEM, "mounted").build());
        StorageVolume card = new StorageVolumeBuilder("card", new File("/mnt/ext_sdcard"),
                "Card", UserHandle.SYSTEM, "mounted").build();
        shadowOf(storage).addStorageVolume(card);

        SDCardSettingActivity activity = start();
        assertEquals("This memory card is not formatted for this device. Format it now?",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Formatting needs two confirmations: the first answers the not-formatted prompt, and the
        // second answers the erase warning.
        clickPositive();
        assertEquals("Formatting erases everything on the memory card. Format it?",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        clickPositive();

        // The second confirmation starts the formatter service with FORMAT_ONLY and the card
        // volume, sets sys.sdcard.newfs to yes, and finishes the activity.
        Intent format = shadowOf(activity).getNextStartedService();
        assertEquals(ExternalStorageFormatter.FORMAT_ONLY, format.getAction());
        assertEquals(ExternalStorageFormatter.COMPONENT_NAME, format.getComponent());
        assertEquals(card, format.getParcelableExtra(StorageVolume.EXTRA_STORAGE_VOLUME));
        assertEquals("yes", SystemProperties.get("sys.sdcard.newfs"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void knownSmallOrExfatCardsCloseAtOnce() {
        // An exfat card closes without any prompt.
        SystemProperties.set("sys.sdcard.fs", "exfat");
        assertTrue(start().isFinishing());
        SystemProperties.set("sys.sdcard.fs", "vfat");
        // A vfat card whose old id matches the persisted id is already known, and it closes.
        SystemProperties.set("sys.sdcard.id_old", "card-1");
        assertTrue(start().isFinishing());
        SystemProperties.set("sys.sdcard.id_old", "card-3");
        // A card with a different id but only 1000 blocks also closes, so size decides as well as
        // identity.
        ShadowStatFs.registerStats("/mnt/ext_sdcard", 1000, 1000, 1000);
        assertTrue(start().isFinishing());
    }

    @Test
    public void freshFormatBecomesTheDefaultStorage() {
        // After a format has set newfs to yes, the start broadcasts the default-storage change
        // with VOLUME 1 and resets the flag to an empty string.
        SystemProperties.set("sys.sdcard.newfs", "yes");
        SystemProperties.set("sys.sdcard.fs", "exfat");
        start();
        Intent changed = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("nook.intent.action.ACTION_DEFAULT_STORAGE_CHANGE", changed.getAction());
        assertEquals(1, changed.getIntExtra("VOLUME", 0));
        assertEquals("", SystemProperties.get("sys.sdcard.newfs"));
    }

    @Test
    public void ejectClosesTheScreen() {
        ActivityController<SDCardSettingActivity> controller = Robolectric.buildActivity(SDCardSettingActivity.class).setup();
        assertFalse(controller.get().isFinishing());
        // Ejecting the card's path closes the screen once the receiver has run on the looper.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, Uri.parse("file:///mnt/ext_sdcard")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }
}

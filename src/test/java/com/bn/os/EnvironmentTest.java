/*
 * Checks the Environment paths and the SD card state under Robolectric. The first test builds the
 * expected paths from the EXTERNAL_STORAGE and SDCARD_STORAGE environment variables, so it
 * compares against whatever those hold on the host. It also checks that the purchased-content
 * folder sits under the data directory. The second test shows that the card state reads as removed
 * until a mount service is registered, and then follows the state set on the shadow environment.
 */
package com.bn.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.storage.IMountService;

import device.MountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {

    @Test
    public void libraryFoldersSitUnderTheStorageVariables() {
        // A File built with a null parent resolves to the child alone, so both sides still agree
        // if EXTERNAL_STORAGE is unset.
        File downloads = new File(System.getenv("EXTERNAL_STORAGE"), "B&N Downloads");
        assertEquals(new File(downloads, "Books/app"), Environment.getExternalStorageNookBooksDirectory("app"));
        assertEquals(new File(downloads, "Magazines/app"), Environment.getExternalStorageNookMagazinesDirectory("app"));
        assertEquals(new File(downloads, "Newspapers/app"), Environment.getExternalStorageNookNewspapersDirectory("app"));
        assertEquals(new File(System.getenv("SDCARD_STORAGE")), Environment.getSdcardStorageDirectory());

        File purchased = Environment.getBNPurchasedContentDirectory();
        assertEquals(new File(android.os.Environment.getDataDirectory(), "nookmedia"), purchased);
        // This requires the folder to exist on disk, not only that the path is right.
        assertTrue(purchased.isDirectory());
    }

    @Test
    public void cardStateComesFromTheMountService() {
        // No "mount" binder is registered yet, and in that case the state reads as removed.
        assertEquals(android.os.Environment.MEDIA_REMOVED, Environment.getSdcardStorageState());

        ShadowServiceManager.addBinderService("mount", IMountService.class, new MountService());
        File card = Environment.getSdcardStorageDirectory();
        ShadowEnvironment.setExternalStorageState(card, android.os.Environment.MEDIA_MOUNTED);
        assertEquals(android.os.Environment.MEDIA_MOUNTED, Environment.getSdcardStorageState());
        ShadowEnvironment.setExternalStorageState(card, android.os.Environment.MEDIA_REMOVED);
        assertEquals(android.os.Environment.MEDIA_REMOVED, Environment.getSdcardStorageState());
    }
}

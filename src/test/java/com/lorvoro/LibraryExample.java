/*
 * Prints the results of a few library calls instead of asserting them: file typing, parsing a
 * Wi-Fi certificate event string, the build vendor, LCD refresh rates and profile switching. The
 * "lcd" binder and the two content providers are registered first, because LcdController and
 * NookProfile reach the device only through them. Since output goes only to standard out, the run
 * passes unless a call throws.
 */
package com.lorvoro;

import android.content.ContentResolver;
import android.content.Context;

import com.lorvoro.hardware.ILcdService;
import com.lorvoro.hardware.LcdController;
import com.lorvoro.media.NookMediaFile;
import com.lorvoro.net.wifi.WifiCertStatus;
import com.lorvoro.os.NookBuild;
import com.lorvoro.profile.Profiles;
import com.lorvoro.provider.NookProfile;

import device.LcdService;
import device.ProfilesProvider;
import device.RegistryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The library's example: a few of its calls on the host, with what they return.
 * Run with: mvn test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // The device starts these services and providers at boot; here the example does.
        ShadowServiceManager.addBinderService("lcd", ILcdService.class, new LcdService("60000000 50000000", 60000000));
        Robolectric.setupContentProvider(RegistryProvider.class, RegistryProvider.AUTHORITY);
        Robolectric.setupContentProvider(ProfilesProvider.class, Profiles.AUTHORITY);

        System.out.println("file type of book.epub: " + NookMediaFile.getFileType("book.epub").fileType
                + " (docs: " + NookMediaFile.isDocsFileType(NookMediaFile.getFileType("book.epub").fileType) + ")");
        // The fields are name==value pairs separated by commas; this string carries reason 4, a
        // quoted subject and net_id 3, which the print reads back through the getters.
        WifiCertStatus cert = new WifiCertStatus("reason==4,subject=='/CN=radius.example.test',net_id==3");
        System.out.println("certificate event: " + cert.getStatus() + " for " + cert.getSubject()
                + " on network " + cert.getCurrentNetId());
        System.out.println("vendor: " + NookBuild.getVendor() + ", international: " + NookBuild.isInternational());

        LcdController lcd = new LcdController(context);
        System.out.println("refresh rates: " + lcd.getSupportedRefreshRates() + ", now " + lcd.getDisplayRefreshRate());
        // The service lists 60000000 and 50000000 frames per million seconds, that is 60 and 50
        // Hz, so R50 is accepted; LcdControllerTest shows that an unlisted rate throws.
        lcd.setDisplayRefreshRate(LcdController.Rate.R50);
        System.out.println("refresh rate after setting R50: " + lcd.getDisplayRefreshRate());

        ContentResolver cr = context.getContentResolver();
        // A blocking switch to profile id 2, a child named Kim, so the reads below, made through
        // the same resolver and provider, see the new profile.
        NookProfile.switchToProfileBlocking(context, 2, NookProfile.PROFILE_TYPE_CHILD, "Kim");
        System.out.println("current profile: " + NookProfile.getCurrentProfileId(cr) + " "
                + NookProfile.getCurrentProfileName(cr) + ", type " + NookProfile.getCurrentProfileType(cr));
    }
}

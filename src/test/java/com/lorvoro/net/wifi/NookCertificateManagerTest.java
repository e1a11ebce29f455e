/*
 * Checks NookCertificateManager. Showing the certificate named in a WifiCertStatus opens a dialog,
 * and tapping OK sends the verify broadcast. Installing starts the credential installer, and
 * ignoring deletes the file. The test also covers parsing net ids and removing matching entries
 * from the platform KeyStore. Certificates come from PEM resources under /certs. statusFor writes
 * the given bytes to a file in the TemporaryFolder and builds a status string that points at it,
 * so each test gets its own file and the rule removes it afterwards.
 */
package com.lorvoro.net.wifi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.security.KeyStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.cert.X509Certificate;

@RunWith(RobolectricTestRunner.class)
public class NookCertificateManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private NookCertificateManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new NookCertificateManager(activity);
    }

    /**
     * A missing resource makes the stream null, and the read then throws.
     */
    private static byte[] pem(String name) throws Exception {
        try (InputStream in = NookCertificateManagerTest.class.getResourceAsStream("/certs/" + name + ".pem")) {
            return in.readAllBytes();
        }
    }

    private WifiCertStatus statusFor(byte[] content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content);
        // Status fields use == between name and value and commas between fields; here they are
        // reason 1, the file path and net_id 4.
        return new WifiCertStatus("reason==1,cert_file==" + file.getPath() + ",net_id==4");
    }

    @Test
    public void shownCertificateIsBroadcastOnOk() throws Exception {
        WifiCertStatus status = statusFor(pem("wifi"));
        manager.showCertificate(status);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title must equal wifi.example.test, the name carried by the wifi.pem resource.
        assertEquals("wifi.example.test", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The broadcast is queued, so the looper is idled before the application's sent intents
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(CertificateValidationConstants.ACTION__NOOK_CERTIFICATE_STATUS_VERIFY, sent.getAction());
        WifiCertStatus carried = sent.getParcelableExtra(CertificateValidationConstants.EXTRA_NOOK_CERTIFICATE_STATUS);
        // The parcelled status still points at the same certificate file path.
        assertEquals(status.getCert(), carried.getCert());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unreadableOrUndecodableFilesShowNothing() throws Exception {
        // Neither a path with no file nor a file holding plain text brings up a dialog.
        manager.showCertificate(new WifiCertStatus("cert_file==/no/such/file.pem"));
        manager.showCertificate(statusFor("not a certificate".getBytes()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void installIgnoreAndNetId() throws Exception {
        WifiCertStatus status = statusFor(pem("wifi"));
        manager.installCertificate(status, 3);
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The certificate path, the ACCEPT action and the net id are all passed as the bytes of
        // their strings, so 3 travels as the bytes of "3".
        assertEquals("android.credentials.INSTALL", install.getAction());
        assertArrayEquals(status.getCert().getBytes(), install.getByteArrayExtra(
                CertificateValidationConstants.EXTRA_NOOK_UNTRUSTED_CERTIFICATE_NAME));
        assertArrayEquals(CertificateValidationConstants.ACCEPT.getBytes(), install.getByteArrayExtra(
                CertificateValidationConstants.EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACTION));
        assertArrayEquals("3".getBytes(), install.getByteArrayExtra(
                CertificateValidationConstants.EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACCOCIATED_NET_ID));

        manager.ignoreReceivedCertificate(status);
        // Ignoring deletes the certificate file itself.
        assertFalse(new File(status.getCert()).exists());

        assertEquals(7, NookCertificateManager.getNetId("7"));
        // Anything that does not parse as a number, null included, gives -1.
        assertEquals(-1, NookCertificateManager.getNetId("x"));
        assertEquals(-1, NookCertificateManager.getNetId(null));
        assertNull(manager.getCertificate("junk".getBytes()));
    }

    @Test
    public void keystoreLosesOnlyTheSameCertificate() throws Exception {
        KeyStore keyStore = KeyStore.getInstance();
        keyStore.password("secret");
        // Four entries share the CACERT_ prefix: a and d hold the same wifi certificate, b holds
        // another certificate and c holds bytes that are not a certificate.
        keyStore.put("CACERT_a", pem("wifi"));
        keyStore.put("CACERT_b", pem("other"));
        keyStore.put("CACERT_c", "junk".getBytes());
        keyStore.put("CACERT_d", pem("wifi"));
        X509Certificate wifi = manager.getCertificate(pem("wifi"));

        // Locked: the device password (read through NookLocker) does not open this store.
        keyStore.lock();
        ShadowBuild.setDevice("bn_emu");
        manager.deleteFromKeystore(wifi, "CACERT_");
        // deleteFromKeystore leaves the store locked and removes nothing.
        assertEquals(KeyStore.State.LOCKED, keyStore.state());
        keyStore.unlock("secret");
        assertNotNull(keyStore.get("CACERT_a"));

        manager.deleteFromKeystore(wifi, "CACERT_");
        // Once the store is unlocked, both copies of the wifi certificate go and b and c stay, so
        // matching is by certificate content, not by name, and an undecodable entry is kept. saw
        // lists the names with the prefix removed.
        assertArrayEquals(new String[] {"b", "c"}, keyStore.saw("CACERT_"));
    }
}

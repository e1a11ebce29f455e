/*
 * Lets the user review server certificates for Wi-Fi and keeps the password that unlocks the
 * system keystore. A certificate file named by a WifiCertStatus is read as text, parsed as X.509
 * and shown in a dialog whose OK button broadcasts the status for verification. installCertificate
 * hands the file name, an accept action and the network id to the system credential installer, and
 * ignoreReceivedCertificate deletes the file. deleteFromKeystore unlocks the keystore with
 * getPassword when needed and removes stored certificates that match a reference certificate.
 */
package com.lorvoro.net.wifi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.wifi.WifiManager;
import android.security.KeyStore;
import android.util.Log;
import android.view.View;

import com.lorvoro.os.NookBuild;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Formatter;

/**
 * Handles server certificates used for Wifi authentication and the
 * password that unlocks the keystore.
 */
public class NookCertificateManager {
    private static final String TAG = "NookCertificateManager";

    /**
     * True on devices and false on the emulator; getPassword makes the same isEmulator check to
     * decide whether the password file goes through NookLockerNative.
     */
    public static final boolean NookLock =
            (NookBuild.isEmulator() ? false : true);
    private static final String NOOK_LOCK =
            "/data/misc/keychain/NookLock";

    private static final String KEYSTORE_SPACE = "keystore://";

    /**
     * Used to inflate the certificate view, build the dialog, send the verify broadcast and start
     * the installer activity.
     */
    private final Context mContext;
    
    private String mCertFile;

    private WifiManager mWifiManager;

    public NookCertificateManager(Context context) {
        mContext = context;
    }

    public static String getKeyStoreSpace() {
        return (KEYSTORE_SPACE);
    }

    /**
     * Parses the text as X.509 and wraps the result in an SslCertificate. Every failure is logged
     * and turns into null, which showCertificate handles by showing nothing.
     */
    private SslCertificate decodeCertificate(String certString) {
        X509Certificate mCert = null;
        SslCertificate mSslCert = null;

        InputStream is = null;
        try {
            is = new ByteArrayInputStream(certString.getBytes());
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                mCert = (X509Certificate)cf.generateCertificate(is);
            } catch (CertificateException cex) {
                Log.e(TAG, "CertificateException: " + cex);
            }
            if (mCert != null) {
                mSslCert = new SslCertificate(mCert);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: ", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) { }
            }
        }
        return (mSslCert);
    }

    /**
     * Returns null for an unreadable or empty file, so callers need only one null check.
     */
    private static String readFileToString(File file) {
        byte[] bytes = readFile(file);
        return (bytes!=null && bytes.length>0? (new String(bytes)) : null);
    }

    private String readFileToString(String filename) {
        byte[] bytes = readFile(filename);
        return (bytes!=null && bytes.length>0? (new String(bytes)) : null);
    }

    private static byte[] readFile(String filename) {
        File file = new File(filename);
        return (readFile(file));
    }

    /**
     * The buffer is sized from file.length(), cast to int, and filled by a single read call. Any
     * exception, such as a missing file, is logged and gives null.
     */
    private static byte[] readFile(File file) {
        byte[] bytes = null;

        try {
            bytes = new byte[(int)file.length()];
            FileInputStream fin = new FileInputStream(file);
            fin.read(bytes);
            fin.close();
        } catch (Exception e) {
            Log.w(TAG, "cert file read error: " + e);
            bytes = null;
        }

        return (bytes);
    }

    /**
     * Replaces the file's contents. Failures are only logged, so callers cannot tell whether the
     * bytes reached disk; a null array also fails inside the try and is just logged.
     */
    private static void writeFile(File file, byte[] bytes) {
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            os.write(bytes, 0, bytes.length);
        } catch (Exception e) {
            Log.w(TAG, "Write to file error: " + e);
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Shows the received certificate in a dialog; confirming it
     * broadcasts the certificate status for verification.
     *
     * @param certStatus certificate status with filename of
     * the received certificate.
     */
    public void showCertificate(final WifiCertStatus certStatus) {
        int themeId = AlertDialog.THEME_HOLO_LIGHT;
        
        // getCert() holds a file path here, and the file's text is the certificate itself.
        String sCert = readFileToString(certStatus.getCert());
        if (sCert == null) {
            Log.w(TAG, "Cannot read certificate file.");
            return;
        }
        SslCertificate sslCert = decodeCertificate(sCert);
        if (sslCert == null) {
            return;
        }

        View view = sslCert.inflateCertificateView(mContext);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, themeId);
        // The dialog title is the subject common name of the certificate.
        builder.setTitle(sslCert.getIssuedTo().getCName());
        builder.setView(view);
        // Only a positive button is set, so closing the dialog any other way sends no broadcast.
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        /*
                         * broadcast the certificate status for verification.
                         */
                        Intent intent = new Intent(
                                CertificateValidationConstants.ACTION__NOOK_CERTIFICATE_STATUS_VERIFY);
                        intent.putExtra(CertificateValidationConstants.EXTRA_NOOK_CERTIFICATE_STATUS,
                                        certStatus);
                        mContext.sendBroadcast(intent);
                        dialog.dismiss();
                    }
                });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same parse as decodeCertificate, but it reads raw bytes and returns no SslCertificate
     * wrapper. Any failure, including null input, is logged and returns null.
     */
    public X509Certificate getCertificate(byte[] bytes) {
        X509Certificate mCert = null;

        InputStream is = null;
        try {
            is = new ByteArrayInputStream(bytes);
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                mCert = (X509Certificate)cf.generateCertificate(is);
            } catch (CertificateException cex) {
                Log.e(TAG, "CertificateException: " + cex);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: ", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) { }
            }
        }
        return (mCert);
    }

    /**
     * If there is a certificate in the keystore already with same hashcode,
     * remove the older one for updates. 
     */
    public void deleteFromKeystore(Certificate cert_ref, String alias) {
        // Unlocks first, with the stored password, whenever the keystore reports any state other
        // than UNLOCKED, so the listing, reads and deletes below run against an unlocked store.
        KeyStore mKeyStore = KeyStore.getInstance();
        
        if (mKeyStore.state() != KeyStore.State.UNLOCKED) {
            String password = new String(getPassword());
            mKeyStore.unlock(password);
        }
        
        // Each returned id is joined to the alias to rebuild the full entry name for get and
        // delete; stored entries that do not parse as X.509 are skipped.
        String[] current = mKeyStore.saw(alias);
        int ref_hashcode = cert_ref.hashCode();
        
        if(current != null && current.length > 0) {
            for (String cert_id : current) {
                String cert_nm = alias + cert_id;
                byte[] cert_in = mKeyStore.get(cert_nm);
                
                X509Certificate cert_old = getCertificate(cert_in);
                if (cert_old == null) {
                    continue;
                }
                int old_hashcode = cert_old.hashCode();
                
                // Matching uses hashCode only, and X509Certificate derives it from the encoded
                // form, so identical encodings match. Every matching entry is deleted, not just
                // the first one.
                if (ref_hashcode == old_hashcode) {
                    /* delete it from keystore */
                    boolean success = mKeyStore.delete(cert_nm);
                    
                    if (success) {
                        Log.e(TAG, cert_id + " deleted from keystore.");
                    } else {
                        Log.e(TAG, cert_id + " cannot be deleted from keystore.");
                    }
                }
            }
        }
    }

    /**
     * Each extra is passed as a byte array, including the network id as decimal text: netId 7
     * becomes the bytes of "7". If no installer activity can be started, the exception is caught
     * and logged instead of being thrown.
     */
    public void installCertificate(WifiCertStatus status, int netId) {
        Intent intent = new Intent();
        intent.setAction("android.credentials.INSTALL");
        intent.putExtra(CertificateValidationConstants.EXTRA_NOOK_UNTRUSTED_CERTIFICATE_NAME,
                        status.getCert().getBytes());
        intent.putExtra(CertificateValidationConstants.EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACTION,
                        CertificateValidationConstants.ACCEPT.getBytes());
        /** send netId associated with cert */
        intent.putExtra(CertificateValidationConstants.EXTRA_NOOK_UNTRUSTED_CERTIFICATE_ACCOCIATED_NET_ID,
                        Integer.toString(netId).getBytes());
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG," Error: " + e);
        }
    }

    /**
     * getCert() is a file path; a failed delete, for example of a file already removed, is only
     * logged.
     */
    public void ignoreReceivedCertificate(WifiCertStatus certStatus) {
        File file = new File(certStatus.getCert());

        if (file != null) {
            boolean deleted = file.delete();
            if (!deleted) {
                Log.w(TAG, "cannot delete cert: " + file);
            }
        }
        return;
    }

    /**
     * Parses decimal text; "12" gives 12, while null or unparsable text such as "abc" gives -1.
     */
    public static int getNetId(String netId) {
        int idNum = -1;
        if (netId != null) {
            try {
                idNum = new Integer(netId).intValue();
            } catch (NumberFormatException x) {
                Log.w(TAG, "Cannot parse value " + netId);
            }
        }
        return (idNum);
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return (sb.toString());
    }

    /**
     * An absent file, or one shorter than 16 bytes, counts as missing, and 16 new random bytes are
     * written in its place. The file is then always read back, so the result comes from disk and
     * is decrypted by NookLockerNative on devices.
     */
    public static byte[] getPassword() {
        File file = new File(NOOK_LOCK);
        byte[] bytes = null;

        if (!file.exists() || file.length() < 16) {
            // generate a new password
            bytes = new byte[16];
            SecureRandom rnd = new SecureRandom(SecureRandom.getSeed(16));
            rnd.nextBytes(bytes);
            if (NookBuild.isEmulator()) {
                writeFile(file, bytes);
            } else {
                // The length check above tests this stored form, so it applies to the encrypted
                // bytes on devices and to the raw bytes on the emulator.
                bytes = NookLockerNative.encrypt(bytes);
                writeFile(file, bytes);
            }
        }
        // decode the data to return
        bytes = readFile(file);
        if (bytes == null) {
            Log.w(TAG, "Corrupted NookLocker.");
            // A read failure yields the bytes of a fixed marker string rather than null, so new
            // String(getPassword()) in deleteFromKeystore does not throw, and the unlock is
            // attempted with that marker.
            bytes = "ERROR:UNKNOWN".getBytes();
        } else if (!NookBuild.isEmulator()) {
            bytes = NookLockerNative.decrypt(bytes);
        }
        return (bytes);
    }

    /**
     * Deleting the file makes the next getPassword call create and store a fresh password; a
     * keystore that is already unlocked is not changed here.
     */
    public static void resetPassword() {
        File file = new File(NOOK_LOCK);
        boolean deleted;

        if (file != null) {
            deleted = file.delete();
            if (!deleted) {
                Log.w(TAG, "cannot reset password ");
            }
        }
        return;
    }
}

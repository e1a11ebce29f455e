/*
 * Tests WifiCertStatus, which parses a comma-separated string of key==value pairs into a status, a
 * failure depth, a subject, an error text, a certificate path and a network id, and which can
 * round-trip through a Parcel. The cases show that values are trimmed and stripped of single
 * quotes, and that only the CN part of a subject is kept when one is present. Tokens that cannot
 * be parsed are ignored instead of causing an error.
 */
package com.lorvoro.net.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiCertStatusTest {

    @Test
    public void eventStringIsParsed() {
        WifiCertStatus status = new WifiCertStatus(
                "reason==4,depth==0,subject=='/CN=radius.example.test',err== 'expired' ,cert_file=='/tmp/c.pem',net_id==3");
        // Reason 4 gives EXPIRED, and the spaces and quotes around 'expired' are removed.
        assertEquals(WifiCertStatus.Status.EXPIRED, status.getStatus());
        assertEquals("0", status.getCertFailureDepth());
        assertEquals("radius.example.test", status.getSubject());
        assertEquals("expired", status.getError());
        assertEquals("/tmp/c.pem", status.getCert());
        assertEquals(3, status.getCurrentNetId());
        // A subject without a CN is returned whole, /CN=host/O=Example is cut down to host, and an
        // empty CN gives an empty string.
        assertEquals("/O=Example", new WifiCertStatus("subject==/O=Example").getSubject());
        assertEquals("host", new WifiCertStatus("subject=='/CN=host/O=Example'").getSubject());
        assertEquals("", new WifiCertStatus("subject==/CN=").getSubject());
    }

    @Test
    public void badReasonAndMalformedTokensAreSkipped() {
        // The valid reason 2 gives REVOKED, and the later values x and 9 leave it unchanged;
        // depth=1 uses a single = so it is skipped, and a non-numeric net_id leaves the default of
        // -1.
        WifiCertStatus status = new WifiCertStatus("reason==2,reason==x,reason==9,depth=1,net_id==abc");
        assertEquals(WifiCertStatus.Status.REVOKED, status.getStatus());
        assertNull(status.getCertFailureDepth());
        assertEquals(-1, status.getCurrentNetId());
        // A missing net_id also gives -1.
        assertEquals(-1, new WifiCertStatus("reason==1").getCurrentNetId());
    }

    @Test
    public void parcelRoundTripKeepsEveryField() {
        WifiCertStatus status = new WifiCertStatus("reason==7,depth==1,subject==s,err==e,cert_file==f,net_id==5");
        Parcel parcel = Parcel.obtain();
        status.writeToParcel(parcel, 0);
        // The position must be rewound before reading back what was just written.
        parcel.setDataPosition(0);
        WifiCertStatus copy = WifiCertStatus.CREATOR.createFromParcel(parcel);
        assertEquals(status.toString(), copy.toString());
        assertEquals(WifiCertStatus.Status.BAD_CERTIFICATE, copy.getStatus());

        // Writing again from position 0 overwrites the earlier data; reason 9 produces no status,
        // and that null survives the round trip.
        parcel.setDataPosition(0);
        new WifiCertStatus("reason==9,net_id==5").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertNull(WifiCertStatus.CREATOR.createFromParcel(parcel).getStatus());
    }
}

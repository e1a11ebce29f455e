/*
 * Holds one certificate failure report for a Wi-Fi network and carries it between processes as a
 * Parcelable. The string constructor parses comma-separated name==value pairs. A numeric reason
 * maps to status; depth, subject, err, cert_file and net_id fill the text fields. Malformed pairs
 * and unknown names are skipped. writeToParcel and CREATOR must use the same six-field order, with
 * status sent as its enum name or null.
 */
package com.lorvoro.net.wifi;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class WifiCertStatus implements Parcelable {

	public enum Status {
		/**
		 * Declaration order matches reason codes 0 through 8 in the parsing switch.
		 */
		UNSPECIFIED, UNTRUSTED, REVOKED, NOT_YET_VALID, EXPIRED, SUBJECT_MISMATCH, ALTSUBJECT_MISMATCH, BAD_CERTIFICATE, SERVER_CHAIN_PROBE
	}

	public static final Parcelable.Creator<WifiCertStatus> CREATOR = new Parcelable.Creator<WifiCertStatus>() {
		@Override
		public WifiCertStatus createFromParcel(Parcel in) {
			WifiCertStatus cert = new WifiCertStatus();
			String name = in.readString();
			// A null name keeps status null; any other name goes through valueOf, which throws for
			// a name not in Status.
			cert.status = name == null ? null : Status.valueOf(name);
			// Reads must follow the write order in writeToParcel field for field.
			cert.depth = in.readString();
			cert.subject = in.readString();
			cert.err_txt = in.readString();
			cert.cert_file = in.readString();
			cert.net_id = in.readString();

			return cert;
		}

		@Override
		public WifiCertStatus[] newArray(int size) {
			return new WifiCertStatus[size];
		}
	};

	private static final String TAG = "WifiCertStatus";

	private Status status;
	private String depth;
	private String subject;
	private String err_txt;
	private String cert_file;
	private String net_id;

	public WifiCertStatus() {
	}

	/**
	 * E.g. "reason==4,depth==0,subject='/CN=host/O=Org'" yields EXPIRED, depth "0" and subject
	 * "host". A value containing a comma would be split apart.
	 */
	public WifiCertStatus(String string) throws IllegalArgumentException {
		String[] tokens = string.split(",");

		// True only for a string of commas alone, e.g. ",," splits to an empty array; an empty
		// string still gives one empty token.
		if (tokens.length < 1)
			throw new IllegalArgumentException(
					"Malformed Certificate Notification Event");

		for (String token : tokens) {
			String[] nameValue = token.split("==");

			// Skips tokens without exactly one "==", e.g. "depth=0", "a==b==c", or "depth==",
			// whose empty trailing value is dropped by split.
			if (nameValue.length != 2) {
				continue;
			}

			if (nameValue[0].equals("reason")) {
				int value;
				try {
					value = Integer.parseInt(nameValue[1]);
				} catch (NumberFormatException e) {
					Log.w(TAG, "REASON non-integer parameter: " + token);
					continue;
				}

				// A reason outside 0..8 leaves status as it was, and a later reason token
				// overwrites an earlier one.
				switch (value) {
				case 0:
					status = Status.UNSPECIFIED;
					break;
				case 1:
					status = Status.UNTRUSTED;
					break;
				case 2:
					status = Status.REVOKED;
					break;
				case 3:
					status = Status.NOT_YET_VALID;
					break;
				case 4:
					status = Status.EXPIRED;
					break;
				case 5:
					status = Status.SUBJECT_MISMATCH;
					break;
				case 6:
					status = Status.ALTSUBJECT_MISMATCH;
					break;
				case 7:
					status = Status.BAD_CERTIFICATE;
					break;
				case 8:
					status = Status.SERVER_CHAIN_PROBE;
					break;
				default:
					break;
				}
			} else if (nameValue[0].equals("depth")) {
				this.depth = nameValue[1];
			} else if (nameValue[0].equals("cert_file")) {
				this.cert_file = trimQuotes(nameValue[1]);
			} else if (nameValue[0].equals("subject")) {
				subject = trimQuotes(nameValue[1]);
				// Extract only CommonName from the entire subject string
				String nV[] = subject.split("=", 2);
				// Only a subject starting with "/CN" is shortened, to its value up to the next
				// '/'. "/CN=host/O=Org" becomes "host"; other subjects are kept whole.
				if (nV[0].equals("/CN"))
				{
				subject = nV[1].split("/")[0];
				}
			}
			else if (nameValue[0].equals("err")) {
				err_txt = trimQuotes(nameValue[1]);
			} else if (nameValue[0].equals("net_id")) {
				net_id = nameValue[1];
			}

		}
	}

	public WifiCertStatus(WifiCertStatus source) {
		// A null source leaves every field null rather than throwing.
		if( source != null ) {
			this.status = source.status;
			this.depth = source.depth;
			this.subject = source.subject;
		  	this.err_txt = source.err_txt;
		  	this.cert_file = source.cert_file;
		  	this.net_id = source.net_id;
		}
	}

	public Status getStatus() {
		return status;
	}

	public String getCertFailureDepth() {
		return depth;
	}

	public String getCert() {
		return cert_file;
	}

	public String getError() {
		return err_txt;
	}

	public String getSubject() {
		return subject;
	}

	// Removes surrounding single quotes if present.
	private String trimQuotes(String str) {
		String s = str.trim();
		if (s.startsWith("'") && s.endsWith("'")) {
			// E.g. " 'abc' " is trimmed and then unquoted to "abc".
			return s.substring(1, s.length() - 1);
		} else {
			return s;
		}
	}

	public String getCurrentStrNetId() {
		return net_id;
	}

	/**
	 * Returns -1 when net_id is null or not a decimal integer, since parseInt throws
	 * NumberFormatException in both cases.
	 */
	public int getCurrentNetId() {
		int value = -1;
         try {
            value = Integer.parseInt(net_id);
         } catch (NumberFormatException e) {
	       	 Log.w(TAG, e+":" + "return " + value);
         }
         return value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the enum as its name so the reading side can rebuild it with valueOf.
		dest.writeString(status == null ? null : status.name());
		dest.writeString(depth);
		dest.writeString(subject);
		dest.writeString(err_txt);
		dest.writeString(cert_file);
		dest.writeString(net_id);

	}

	// For logging and debugging
	@Override
	public String toString() {
		StringBuffer sbuf = new StringBuffer();
		sbuf.append(" net_id: ,").append(net_id);
		sbuf.append(" status: ,").append(status);
		sbuf.append(" depth: ,").append(depth);
		sbuf.append(" subject: ,").append(subject);
		sbuf.append(" err: ,").append(err_txt);
		sbuf.append(" cert_file: ,").append(cert_file);
		return sbuf.toString();
	}

}

/*
 * Shows or clears a single status-bar notification about Wi-Fi problems, and broadcasts each
 * change under INTENT_NAME. status maps a NookCmConstants response code to a message string. It
 * attaches either an activity intent for NookWifiNotificationDialog carrying the code, or no
 * intent. Clearing codes call setNookNetworkNotification with visible false. The Notification
 * object is kept in mNookNetworkNotification and reused after it is first created, and its icon
 * value is the notification id for both notify and cancel.
 */
package com.lorvoro.net.wifi;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

public class NookNetworkNotification {
	/**
	 * Extra key under which the dialog intent carries the response code.
	 */
	final static String ERROR_ID_TAG = "errorid" ;

	private Context mContext;
	private Notification mNookNetworkNotification;
	private static final String TAG = "NookNetworkNotification";

	public static final String INTENT_NAME = "com.lorvoro.WIFI_PROBLEM_NOTIFICATION";
	public static final String INTENT_PENDING = INTENT_NAME + ".pendingintent";
	public static final String INTENT_TITLE = INTENT_NAME + ".title";
	public static final String INTENT_MESSAGE = INTENT_NAME + ".message";
	public static final String INTENT_ICON = INTENT_NAME+ ".icon";
	public static final String PROBLEM_MSG = INTENT_NAME + ".problem" ;

	public NookNetworkNotification( Context context ) {
		mContext = context;
	}

	/**
	 * Only clears the notification; for a connected state it does nothing, and showing is left to
	 * status.
	 */
	void updateNookNetworkNotification(boolean isConnected) {
		if (!isConnected) {
			setNookNetworkNotification(0, 0, 0, false, false, null);
		}
	}

	public synchronized void setNookNetworkNotification(int title, int message, int icon, boolean playSound, boolean visible, PendingIntent pendingIntent) {
		// A hide request before any notification has been built does nothing: no broadcast and no
		// cancel.
		if (visible || mNookNetworkNotification != null) {
			NotificationManager nMgr = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			if (nMgr != null) {
				Intent intent = new Intent(INTENT_NAME);

				if (visible) {

					Resources system = mContext.getResources();
					CharSequence titleText = system.getText(title);
					CharSequence messageText = system.getText(message);

					// Built once, so icon and when are fixed here; later calls with another icon
					// keep the first icon and therefore the first id.
					if (mNookNetworkNotification == null) {
						mNookNetworkNotification = new Notification();
						mNookNetworkNotification.icon = icon;
						mNookNetworkNotification.when = 0;
					}

					if (playSound) {
						// DEFAULT_SOUND is set or cleared on every call, so a sound requested
						// earlier does not carry over on the reused object.
						mNookNetworkNotification.defaults |= Notification.DEFAULT_SOUND;
					} else {
						mNookNetworkNotification.defaults &= ~Notification.DEFAULT_SOUND;
					}

					// Assigning flags replaces any earlier value and leaves only auto-cancel.
					mNookNetworkNotification.flags = Notification.FLAG_AUTO_CANCEL;
					mNookNetworkNotification.tickerText = titleText;

					if (pendingIntent == null) {
						// With no caller intent, an empty broadcast PendingIntent is used as the
						// notification's content intent.
						pendingIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(), 0);
					}

					mNookNetworkNotification.setLatestEventInfo(mContext, titleText, messageText, pendingIntent);

					// The broadcast carries the same title, message, icon and PendingIntent shown
					// in the notification, with PROBLEM_MSG set to true.
					intent.putExtra(PROBLEM_MSG,true);
					intent.putExtra(INTENT_PENDING, pendingIntent);
					intent.putExtra(INTENT_TITLE, titleText);
					intent.putExtra(INTENT_MESSAGE, messageText);
					Log.i(TAG, "title: "+ titleText);
					Log.i(TAG, "message: "+ messageText);
					intent.putExtra(INTENT_ICON, icon);
					
				} else {
					// A hide broadcast carries only PROBLEM_MSG set to false.
					intent.putExtra(PROBLEM_MSG,false);
				}
				mContext.sendBroadcast(intent);

				// Since the id is the icon resource, show and cancel must agree on it;
				// setNotification always passes the star drawable.
				int notificationId = mNookNetworkNotification.icon;
				if (visible) {
					nMgr.notify(notificationId, mNookNetworkNotification);
				} else {
					nMgr.cancel(notificationId);
					Log.v(TAG, "cancel  Nook Network Notification , id " + notificationId);
				}
			}
		}
	}

	/**
	 * Codes not listed here change nothing, and NO_ERROR is only logged.
	 */
	public void status(int status ) {
		Log.i(TAG, "status is NookCmConstants "+ Integer.toString(status));
		if (status == NookCmConstants.NOOK_RESPONSE__DHCP_ERROR) {
			setNookNetworkNotification_WithIntent(status, com.lorvoro.R.string.network_message_unsupported_user_name );

		} else if (status == NookCmConstants.NOOK_RESPONSE__WAN_NOT_AVAILABLE) {
			setNookNetworkNotification_WithIntent(status, com.lorvoro.R.string.network_message_cannot_access_internet);

		} else if (status == NookCmConstants.NOOK_RESPONSE__AUTHENTICATION_FAILURE) {
			setNookNetworkNotification_WithIntent(status, com.lorvoro.R.string.network_message_tos_not_accepted);

		} else if (status == NookCmConstants.NOOK_RESPONSE__PRECONFIGURED_SUCCESS) {
			// clear the notification
			setNookNetworkNotification(0, 0, 0, false, false, null);

		} else if (status == NookCmConstants.NOOK_RESPONSE__DISABLED) {
			// clear the notification
			setNookNetworkNotification(0, 0, 0, false, false, null);

		} else if ((status == NookCmConstants.NOOK_RESPONSE__CANNOT_START_WIFI) || (status == NookCmConstants.NOOK_RESPONSE__FATAL_ERROR)) {
			// Both codes share one message and attach no intent, so tapping the notification opens
			// no dialog.
			setNookNetworkNotification_NoIntent(com.lorvoro.R.string.network_message_cannot_connect_to_preconfigured_networks);

		} else if (status == NookCmConstants.NOOK_RESPONSE__POSSIBLE_WRONG_WEP_KEY) {
			setNookNetworkNotification_WithIntent(status, com.lorvoro.R.string.network_message_failed_to_associate_with_ap);

		} else if (status == NookCmConstants.NOOK_RESPONSE__POSSIBLE_WRONG_PASSWORD) {
			setNookNetworkNotification_WithIntent(status, com.lorvoro.R.string.network_message_wlan_driver_failed);

		} else if (status == NookCmConstants.NOOK_RESPONSE__8021X_AUTHENTICATION_FAILURE) {
			setNookNetworkNotification_WithIntent(status, com.lorvoro.R.string.network_message_wlan_driver_failed_to_load);

		} else if (status == NookCmConstants.NOOK_RESPONSE__CERT_509_FAILURE) {
			setNookNetworkNotification_WithIntent(status, com.lorvoro.R.string.network_message_nook_encryption_not_supported);

		} else if (status == NookCmConstants.NOOK_RESPONSE__NO_ERROR) {
			Log.v(TAG, "Nook Network Notification status of no error ignored") ;
		}
	}

	private void setNookNetworkNotification_WithIntent(int error_id, int message_id) {
		Intent intent = createIntent(error_id);
		setNotification(intent, message_id);
	}

	private void setNookNetworkNotification_NoIntent(int message_id) {
		setNotification(null, message_id);
	}

	/**
	 * Wraps a non-null intent in an activity PendingIntent with request code 0 and
	 * FLAG_UPDATE_CURRENT, so the newest error id replaces the extras of any existing
	 * PendingIntent.
	 */
	private void setNotification(Intent intent, int message_id) {
		boolean notification_intent = false;
		if (intent != null) {
			notification_intent = true;
		}
		setNookNetworkNotification(com.lorvoro.R.string.network_title, message_id, com.android.internal.R.drawable.star_big_on, false, true, notification_intent ? PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT) : null);
	}

	private Intent createIntent(int error_id) {
		Intent intent = new Intent(mContext, NookWifiNotificationDialog.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.removeExtra(ERROR_ID_TAG);
		// reset the current problem
		intent.putExtra(ERROR_ID_TAG, error_id);

		return intent;
	}
}

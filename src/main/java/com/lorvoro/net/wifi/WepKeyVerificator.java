/*
 * Runs a native WEP key check and reports its outcome to a StateMachine as message codes.
 * startWepKeyVerification stops any running check and starts a new one. If the start fails,
 * WEP_KEY_FAILURE is sent at once; otherwise it is sent after NOOK_WEP_KEY_VERIFY_INTERVAL
 * milliseconds.
 */
package com.lorvoro.net.wifi;

import android.content.Context;
import android.net.wifi.WifiNative;

import com.android.internal.util.StateMachine;

public class WepKeyVerificator {

	private static final String TAG = "WepKeyVerificator";
	private static final String NETWORKTYPE = "WIFI";
	private static final boolean DBG = false;

	/**
	 * These fields are static, so each new instance overwrites the context and native handle for
	 * every instance.
	 */
	private static Context mContext;
	private static WifiNative mWifiNative;

	private StateMachine mController;
	/**
	 * Command codes are offsets from this base, e.g. CMD_START_VERIFY is 151553 and
	 * CMD_STOP_VERIFY is 151556.
	 */
	static final int BASE = 151552;

	public static final int CMD_START_VERIFY = BASE + 1;
	public static final int CMD_KEY_VERIFY_OK = BASE + 2;
	public static final int CMD_KEY_VERIFY_FAILED = BASE + 3;
	public static final int CMD_STOP_VERIFY = BASE + 4;

	// Aliases of the verification results above
	public static final int WEP_KEY_OK = CMD_KEY_VERIFY_OK;
	public static final int WEP_KEY_FAILURE = CMD_KEY_VERIFY_FAILED;

	/**
	 * Delay in milliseconds before the failure message reaches the controller after a successful
	 * start.
	 */
	public static final int NOOK_WEP_KEY_VERIFY_INTERVAL = 2000;

	public WepKeyVerificator(Context context, StateMachine controller,
			WifiNative wifi_native) {
		mContext = context;
		mController = controller;
		mWifiNative = wifi_native;
	}

	public void startWepKeyVerification() {
		// Stopping first means a restart never leaves an earlier check running alongside the new
		// one.
		stopWepKeyVerification();
		// On a started verification, the failure is posted as a delayed timeout
		if (!mWifiNative.startVerifyWepKey())
			mController.sendMessage(WEP_KEY_FAILURE);
		else
			mController.sendMessageDelayed(WEP_KEY_FAILURE,
					WepKeyVerificator.NOOK_WEP_KEY_VERIFY_INTERVAL);
	}

	public void stopWepKeyVerification() {
		mWifiNative.stopVerifyWepKey();
	}
}

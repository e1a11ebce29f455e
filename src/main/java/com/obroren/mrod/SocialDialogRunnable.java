/*
 * Shows the Facebook apprequests web dialog carrying the message. MainActivity.openSocialDialog
 * posts it to the UI thread, and the completion listener is given this runnable, which holds the
 * activity and the message.
 */
package com.obroren.mrod;

import android.os.Bundle;

import com.facebook.widget.WebDialog;

/**
 * Opens the social request dialog; its completion reaches the game.
 */
class SocialDialogRunnable implements Runnable {
	final MainActivity activity;
	final String message;

	SocialDialogRunnable(MainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Bundle params = new Bundle();
		params.putString("message", message);
		WebDialog dialog = new WebDialog(activity, "apprequests", params);
		dialog.setOnCompleteListener(new WebDialogCompleteListener(this));
		dialog.show();
	}
}

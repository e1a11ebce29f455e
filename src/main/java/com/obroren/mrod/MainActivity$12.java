package com.obroren.mrod;

import android.os.Bundle;

import com.facebook.widget.WebDialog;

/**
 * Opens the social request dialog; its completion reaches the game.
 */
class MainActivity$12 implements Runnable {
	final MainActivity activity;
	final String message;

	MainActivity$12(MainActivity a, String message) {
		this.activity = a;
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

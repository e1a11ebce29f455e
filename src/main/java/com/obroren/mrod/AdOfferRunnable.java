package com.obroren.mrod;

import android.app.AlertDialog;

/**
 * Offers the ad: a dialog whose positive button shows it.
 */
class AdOfferRunnable implements Runnable {
	final MainActivity activity;

	AdOfferRunnable(MainActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		new AlertDialog.Builder(activity)
				.setMessage(R.string.ad_offer_message)
				.setPositiveButton(android.R.string.ok, new ShowAdClickListener(this))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}

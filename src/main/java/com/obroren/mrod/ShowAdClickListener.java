/*
 * Dialog button listener that, on any button press, asks the outer runnable's activity to show the
 * ad.
 */
package com.obroren.mrod;

import android.content.DialogInterface;

class ShowAdClickListener implements DialogInterface.OnClickListener {
	final AdOfferRunnable outer;
	
	ShowAdClickListener(AdOfferRunnable outer) { this.outer = outer; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.activity.actuallyShowPollfishAd();
	}
}

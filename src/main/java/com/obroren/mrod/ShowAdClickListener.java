package com.obroren.mrod;

import android.content.DialogInterface;

class ShowAdClickListener implements DialogInterface.OnClickListener {
	final MainActivity$9 outer;
	
	ShowAdClickListener(MainActivity$9 a) { this.outer = a; }

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		outer.activity.actuallyShowPollfishAd();
	}
}

/*
 * Reports a web dialog's outcome to the game engine with an empty argument map. A real error sends
 * socialFailure. A null error or a user cancellation sends socialSuccess, so a cancelled dialog
 * counts as success.
 */
package com.obroren.mrod;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

import java.util.HashMap;

class WebDialogCompleteListener implements WebDialog.OnCompleteListener {
	final SocialDialogRunnable outer;
	
	WebDialogCompleteListener(SocialDialogRunnable outer) { this.outer = outer; }

	@Override
	public void onComplete(Bundle values, FacebookException error) {
	    if (error != null && !(error instanceof FacebookOperationCanceledException)) {
	    	HashMap<String, Object> args = new HashMap<String, Object>();
	    	this.outer.activity.callCocosFunction("socialFailure", args);
	    } else {
	    	HashMap<String, Object> args = new HashMap<String, Object>();
	    	this.outer.activity.callCocosFunction("socialSuccess", args);
	    }
	}
}

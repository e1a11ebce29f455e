package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;

/**
 * Stand-in for the social SDK's web dialog (its web page is not here). The page's answer is
 * given with complete(); a cancelled dialog completes with FacebookOperationCanceledException.
 */
public class WebDialog extends Dialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private OnCompleteListener mListener;

    public WebDialog(Context context, String action, Bundle params) {
        super(context);
        setTitle(action);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                complete(null, new FacebookOperationCanceledException("cancelled"));
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    public void complete(Bundle values, FacebookException error) {
        dismiss();
        if (mListener != null) {
            mListener.onComplete(values, error);
        }
    }
}

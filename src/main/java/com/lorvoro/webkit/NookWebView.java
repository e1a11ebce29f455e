/*
 * Extends the platform web view with a frame-rate counter. Each draw increments a frame count, and
 * once more than a second has passed the count is turned into frames per second, logged, and shown
 * in an optional text view.
 */
package com.lorvoro.webkit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class NookWebView extends WebView {
    
    private int mFrameCount;
    private long mLastCheckTime;
    private TextView mFpsMeter;

    public NookWebView(Context aContext) {
        super(aContext);
    }
    public NookWebView(Context aContext, AttributeSet attrs) {
        super(aContext, attrs);
    }
    public NookWebView(Context aContext, AttributeSet attrs, int defStyle) {
        super(aContext, attrs, defStyle);
    }
    public NookWebView(Context aContext, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(aContext, attrs, defStyle, privateBrowsing);
    }
    
    /**
     * The view must be a TextView, since it is cast on assignment; until this is called, rates are
     * only logged.
     */
    public void setEmbeddedFpsMeter(View v) {
        mFpsMeter = (TextView)v;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        mFrameCount++;
        // The first frame only starts the count.
        if (mLastCheckTime == 0) {
            mLastCheckTime = System.currentTimeMillis();
            // Reset after the increment above, so the first frame drawn never counts toward the
            // rate.
            mFrameCount = 0;
        }
        long timeDiff = System.currentTimeMillis() - mLastCheckTime;
        if (timeDiff > 1000) {
            // Example: 45 frames over 1500 ms give 1000*45/1500 = 30.00 fps.
            float reportedFps = (1000*(float)mFrameCount)/timeDiff;
            Log.e("NookWebView", "Reported fps = "+reportedFps);
            mLastCheckTime = System.currentTimeMillis();
            mFrameCount = 0;
            
            if (mFpsMeter != null) {
                mFpsMeter.setText("FPS : "+String.format("%.2f", reportedFps));
            }
        }
    };
}

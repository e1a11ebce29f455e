package com.lorvoro.preference;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Nook-specific Settings activity.
 * 
 */
public abstract class NookSettingsPreferenceActivity extends PreferenceActivity {
    private TextView mTitle;
    private ImageView mBackButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Find the content view and super special hack to add in our own "title bar"
        // get the decorView
        View temp = getWindow().getDecorView();
        if (!(temp instanceof ViewGroup)) {
            throw new IllegalArgumentException("Decor is not a ViewGroup");
        }
        // get the linear layout, the 0th child of decorView
        ViewGroup vg = (ViewGroup) temp;
        // Assumes child 0 of the decor is a ViewGroup; otherwise this cast throws.
        vg = (ViewGroup) vg.getChildAt(0);
        
        // Inflate the settings header layout
        LayoutInflater inflater = 
            (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing vg with attachToRoot false gives v layout params of vg's type. The
        // LinearLayout.LayoutParams cast below depends on vg being a LinearLayout.
        View v = inflater.inflate(com.lorvoro.R.layout.nook_settings_header, vg, false);
        
        // Add the newly inflated settings title header to the ViewGroup
        // at index 0
        vg.addView(v, 0);
        
        // Let's adjust the negative margin so the two header layouts overlap
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        // Margins are in pixels, so the overlap is 33 px regardless of screen density.
        params.bottomMargin = -33;
        // Needed because the params were changed after addView.
        vg.requestLayout();
        
        // Must be assigned before setSettingsTitle runs at the end of onCreate, because that
        // method dereferences it.
        mTitle = (TextView) findViewById(com.lorvoro.R.id.title);
        
        // Add listener to the back button on settings header
        mBackButton = (ImageView) findViewById(com.lorvoro.R.id.backButton);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoBack();
            }
        });
        
        // Set the settings title to the default value
        // specified by subclass
        setSettingsTitle(getTitleResourceId());
    }
    
    /**
     * Get the title resource ID for this Settings activity.
     * @return Resource ID of a string to use as the title.
     */
    protected abstract int getTitleResourceId();
    
    /**
     * Set the title resource for this Settings activity based on a resource ID.
     * @param resId Resource ID of a string to use as the title.
     */
    protected void setSettingsTitle(int resId) {
        // A resource ID of 0 leaves the current title text unchanged.
        if (resId != 0)
        mTitle.setText(resId);
    }

    /**
     * Set the title for this Settings activity based on a string
     * @param str String to use as the title
     */
    protected void setSettingsTitle(CharSequence str) {
        mTitle.setText(str);
    }
    
    /**
     * Called when the back button on the settings header is clicked.
     * Finishes the activity by default.
     */
    protected void onGoBack() {
        // Subclasses override this to intercept the header's back button.
        finish();
    }
}

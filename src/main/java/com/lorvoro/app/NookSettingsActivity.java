package com.lorvoro.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvoro.R;

/**
 * Base for settings screens: a header with title, back button and progress bar above a body
 * container. Subclasses must supply a title resource and may supply a body layout.
 */
public abstract class NookSettingsActivity extends Activity {

    private TextView mTitle;
    private ViewGroup mBodyContainer;
    private ImageView mBackButton;
    private ProgressBar mProgressBar;

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the settings layout
        setContentView(R.layout.settings_activity);

        // Initialize fields
        mTitle = (TextView) findViewById(R.id.title);
        mBodyContainer = (ViewGroup) findViewById(R.id.body_container);
        // The progress bar is looked up by the public framework ID, not the library R used for
        // the other views, so the layout must give it that ID.
        mProgressBar = (ProgressBar) findViewById(android.R.id.progress);
        mBackButton = (ImageView) findViewById(R.id.back_button);
        // Routed through onGoBack() so subclasses can override the back behaviour.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoBack();
            }
        });

        // Set the title and layout initially
        setSettingsTitle(getTitleResourceId());
        // Runs after the title is set. With the default layout ID of 0, the body is left empty.
        setLayout(getLayoutResourceId());
    }

    /*************************************************************************/
    /*                   Methods for overriding                              */
    /*************************************************************************/

    // Returns a resource ID containing the title
    abstract protected int getTitleResourceId();

    // Generally, you can specify the layout ID. To override, call setLayout() directly.
    protected int getLayoutResourceId() {
        // 0 means no body; setLayout(int) then only clears the container.
        return 0;
    }

    /*************************************************************************/
    /*                          Helper methods                               */
    /*************************************************************************/

    /***
     * Sets the header title (called automatically from onCreate())
     * 
     * @param theTitle
     *            a CharSequence to display as the header's title
     */
    protected void setSettingsTitle(CharSequence theTitle) {
        mTitle.setText(theTitle);
    }

    /***
     * Sets the header title (called automatically from onCreate())
     * 
     * @param titleResId
     *            the resource ID whose contents to display as the header's title
     */
    protected void setSettingsTitle(int titleResId) {
        // 0 leaves whatever title the layout already shows.
        if (titleResId != 0)
            mTitle.setText(titleResId);
    }

    /***
     * Sets the content section's layout
     * 
     * @param layoutResId
     *            a valid resource ID which designates a root layout for the content section
     */
    protected void setLayout(int layoutResId) {
        // Clearing first keeps at most one child, which getLayout() relies on when it returns
        // child 0.
        mBodyContainer.removeAllViews();
        if (layoutResId != 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Passing the container with attachToRoot false applies its layout params to the new
            // view and returns that view, not the container. It is then added explicitly.
            View body = inflater.inflate(layoutResId, mBodyContainer, false);
            mBodyContainer.addView(body);
        }
    }

    /***
     * Sets the content section's layout
     * 
     * @param body
     *            a View to display in the body's content section
     */
    protected void setLayout(View body) {
        mBodyContainer.removeAllViews();
        // A null body leaves the container empty.
        if (body != null)
            mBodyContainer.addView(body);
    }

    /***
     * Returns the layout for the body
     * 
     * @return A View
     */
    protected View getLayout() {
        // null when no body has been set.
        View theLayout = null;
        if (mBodyContainer.getChildCount() > 0) {
            theLayout = mBodyContainer.getChildAt(0);
        }

        return theLayout;
    }

    /***
     * Returns a reference to the body's progress bar in case you want to show/hide/change it
     * 
     * @return A ProgressBar
     */
    protected ProgressBar getProgressBar() {
        return mProgressBar;
    }

    /***
     * Blindly calls finish()
     */
    protected void onGoBack() {
        finish();
    }

}

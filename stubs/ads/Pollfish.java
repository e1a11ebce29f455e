package ads;

import android.app.Activity;
import android.app.Dialog;

/**
 * Stand-in for the ad SDK (not here): showing an ad opens a plain survey panel.
 */
public class Pollfish extends Dialog {

    private Pollfish(Activity activity) {
        super(activity);
        setTitle("Survey");
    }

    public static void show(Activity activity) {
        new Pollfish(activity).show();
    }
}

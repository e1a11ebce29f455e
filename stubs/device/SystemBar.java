package device;

import android.widget.RemoteViews;

/**
 * Stand-in for the reader device's system bar: it keeps the extras views last sent to it.
 */
public class SystemBar {

    private static RemoteViews sExtras;

    public static void setExtras(RemoteViews views) {
        sExtras = views;
    }

    public static RemoteViews getExtras() {
        return sExtras;
    }
}

package engine;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game engine and its scripts (not here). The activity starts it, and each call
 * the Java side makes into the scripts is kept, in order, as "function {args}".
 */
public class ScriptBridge {

    private static final List<String> sCalls = new ArrayList<String>();
    private static Activity sActivity;

    public static void start(Activity activity) {
        sActivity = activity;
        sCalls.clear();
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void call(String function, Map<String, Object> args) {
        sCalls.add(function + " " + args);
    }

    public static List<String> calls() {
        return sCalls;
    }
}

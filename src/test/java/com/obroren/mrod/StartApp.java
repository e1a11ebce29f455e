/*
 * Resolves and prints the launcher activity, then drives MainActivity through Robolectric's setup
 * and prints whether ScriptBridge holds it; the test passes while the activity is not finishing.
 */
package com.obroren.mrod;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import engine.ScriptBridge;

/**
 * Starts the app on its host: the launcher activity, opened under Robolectric.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // If no activity in the app's package handles MAIN with the launcher category,
        // resolveActivity gives null and the print below throws a NullPointerException.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0);
        System.out.println("launcher activity: " + info.activityInfo.name);
        // setup() runs the activity from create through resume before get() returns it.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check compares identity, not equality: ScriptBridge keeps only the last activity
        // given to start.
        System.out.println("started: " + activity.getClass().getName() + ", engine attached: "
                + (ScriptBridge.getActivity() == activity) + ", title: " + activity.getTitle());
        assertTrue(!activity.isFinishing());
    }
}

/*
 * Starts the app's launcher activity inside a Robolectric test run and prints its first screen as
 * text. The start method first starts FundBackend, which points this JVM's HTTP proxy at a local
 * server. It then looks up the launcher intent and builds and sets up that activity. Next it hands
 * the activity's decor view to print, which walks the view tree depth first. The backend is
 * stopped in a finally block, so the proxy properties are cleared even when the launch throws.
 */
package com.velletor.app.trust;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.FundBackend;

/**
 * The app's start here (not a test): launches the manifest's launcher activity under Robolectric,
 * with the backend stand-in running on this machine, and prints what its screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        FundBackend backend = new FundBackend().start();
        try {
            // getLaunchIntentForPackage gives null when the manifest declares no launcher
            // activity, and the next line then stops with a NullPointerException.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup drives the activity through create, start, resume and visible, so its views
            // exist and are attached before the tree is printed.
            Activity first = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class), launcher).setup().get();
            System.out.println("== " + first.getTitle() + " (" + first.getLocalClassName() + ")");
            print(first.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all its children, so hidden or gone
        // subtrees print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is checked before TextView because it is a subclass of it. Input fields print
        // as [hint: text] even when empty, while other text views print only when they hold text.
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

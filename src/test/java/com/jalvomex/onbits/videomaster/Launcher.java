/*
 * A command-line entry point runs Launcher.Phone.start through JUnitCore and exits with 0 on
 * success or 1 on failure. The nested Phone is a test class and is separate from the Phone helper
 * used by the other tests. start walks the screens the app opens one after another, advancing the
 * phone's clock, and prints each screen's view tree with print. It stops with success at the home
 * screen.
 */
package com.jalvomex.onbits.videomaster;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the phone would: the manifest's launcher activity under Robolectric, the
 * storage permissions granted as a user accepts them, the main looper run, and each activity the
 * app starts built from the intent it recorded. Prints each screen until the home screen is up.
 */
public class Launcher {

    public static void main(String[] args) {
        // Request.method runs just this one test under its Robolectric runner, so the exit code
        // tells a script whether home was reached.
        boolean ok = new JUnitCore().run(Request.method(Phone.class, "start")).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Phone {

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // At most 20 screens are walked, and the loop ends early when a screen starts nothing
            // in time.
            for (int step = 0; step < 20 && intent != null; step++) {
                screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                print(screen);
                // The class is compared by its simple name, so reaching StartActivity is success.
                if (screen.getClass().getSimpleName().equals("StartActivity")) return;
                intent = null;
                // Up to 10 s of the phone's time for the screen to move on.
                for (int ms = 0; ms < 10000 && intent == null; ms += 500) {
                    // The clock moves in 500 ms steps and the screen is checked after each one;
                    // e.g. a 3 s delay is caught after six steps.
                    ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                    intent = shadowOf(screen).getNextStartedActivity();
                }
            }
            // Reached after 20 screens without home, or when a screen started nothing within 10 s.
            throw new AssertionError("the home screen did not come up; last screen: " + screen);
        }

        static void print(Activity activity) {
            System.out.println("== " + activity.getClass().getName());
            // Printing begins at the content view, so the window decoration is skipped.
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        }

        static void print(View view, String indent) {
            String line = indent + view.getClass().getSimpleName();
            if (view.getId() != View.NO_ID) {
                try {
                    line += " #" + view.getResources().getResourceEntryName(view.getId());
                } catch (Exception e) {
                    // Ids not found in the resources make the name lookup throw, so the raw number
                    // is printed instead.
                    line += " #" + view.getId();
                }
            }
            if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
            if (view.getVisibility() != View.VISIBLE) line += " (hidden)";
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Each level of nesting adds two spaces of indent.
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

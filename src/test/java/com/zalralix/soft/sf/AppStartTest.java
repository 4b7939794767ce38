/*
 * Checks, under Robolectric and the stub server that AppTestBase sets up, that the launcher
 * activity named in the manifest is the login screen and shows the splash first. The main looper's
 * clock then advances by the login animation delay, and the login panel must be visible in place
 * of the splash. read walks the visible view tree depth first and adds one line for each shown
 * TextView; the test prints those lines and checks that the user field is among them.
 */
package com.zalralix.soft.sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralix.soft.sf.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts as Android starts it: the manifest's application, then its launcher activity. README's start
 * command runs this test, which prints what the screen shows once the splash has given way to the login panel.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensTheLoginPanelAfterTheSplash() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OsmApplication);
        // The intent comes from the package manager, so the test follows whichever activity the
        // manifest marks as launcher instead of naming one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity, which
        // turns a wrong manifest entry into a plain failure.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(LoginActivity.class, activity.getClass());
        assertTrue(activity.findViewById(R.id.content_splash).isShown());

        // Robolectric's paused main looper runs posted work only as its clock advances; advancing
        // by exactly the delay resource makes the splash-to-login switch fall due, and it keeps in
        // step if that value changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                activity.getResources().getInteger(R.integer.login_animation_delay)));

        List<String> screen = new ArrayList<>();
        read(activity.getWindow().getDecorView(), screen);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + "):");
        screen.forEach(line -> System.out.println("  " + line));
        assertTrue(activity.findViewById(R.id.content_login).isShown());
        assertTrue(!activity.findViewById(R.id.content_splash).isShown());
        assertTrue(screen.contains("EditText edt_user: [" + activity.getString(R.string.user) + "]"));
    }

    /** The visible texts and fields of a view tree, one line each: type, id, text and [hint]. */
    private static void read(View view, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole, children included.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
            String hint = text.getHint() == null ? "" : "[" + text.getHint() + "]";
            // Stripping both prefixes makes AppCompatTextView read as TextView and
            // TextInputEditText as EditText, which the expected "EditText edt_user" line relies
            // on.
            out.add(view.getClass().getSimpleName().replace("AppCompat", "").replace("TextInput", "")
                    + id + ": " + text.getText() + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                read(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

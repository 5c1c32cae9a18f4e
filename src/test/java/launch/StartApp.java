/*
 * Launches the splash activity with a launcher intent, runs it for 6 s of looper time and follows
 * it to the screen it moves on to. It then prints the visible text of that screen and of any
 * dialog still showing. It uses the same local backend as the tests through TestSupport.backend.
 * The output is a flat list of text and bracketed image descriptions, meant to be read by a
 * person, and nothing is asserted.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldeno.finances.TestSupport;
import com.beldeno.finances.main.Activity_Splash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher would, under Robolectric, with the backend stand-in running, and
 * prints the screen it shows. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.backend();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(Activity_Splash.class, launch).setup().get();
        // Thirty rounds of 200 ms give 6 s of looper time, and the 50 ms real sleeps let
        // background threads post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        Activity shown = splash;
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built only when the splash has both started something and is
        // finishing, so a splash still waiting on a dialog is printed itself.
        if (next != null && splash.isFinishing()) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView(), "  ");
        // The latest dialog may belong to either screen, and it is printed only while it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Walks the tree depth first, and a hidden view prunes its whole subtree. Text views print
     * their text only when it is non-empty, and image views print their content description in
     * brackets. The indent is passed down unchanged, so the output stays flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}

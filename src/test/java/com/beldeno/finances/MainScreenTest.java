/*
 * Drives the main activity under Robolectric to check its bottom tabs, the back-button exit
 * dialog, and the splash ad that the timer task opens after the app has been away. Each test
 * starts from setUp, which brings up the local test backend, stores consent, initializes the SDKs,
 * builds a fresh Activity_Main and then drains the main looper so that startup work has already
 * run. The splash test depends on static AppState fields that other tests can also touch, so it
 * sets every flag the timer check reads before running that check.
 */
package com.beldeno.finances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldeno.ad.ad.activity.AdSplashActivity;
import com.beldeno.finances.app.App;
import com.beldeno.finances.main.Activity_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.SplashTimerTask;
import app.launch.DelayedTask;
import state.AppState;

/** The main screen and the splash ad after time in the background. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Rebuilt before every test; the tests read its tab views, its pager and its isSwitching flag
     * directly.
     */
    Activity_Main main;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // Writes no_first_open as true, so the activity starts as it would after the user has
        // accepted consent.
        TestSupport.storeConsent(App.instance, true);
        App.instance.initSdks();
        main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        // Runs the messages posted during setup, so each test begins on the settled first page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id that the view's current drawable was created from, so tests compare
     * icons by id rather than by bitmap.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchPagesAndIcons() {
        // Tab 2 maps to pager index 1, its icon switches to the selected variant, and tab 1 falls
        // back to its unselected icon.
        main.tabIcon2.performClick();
        assertEquals(1, main.pager.getCurrentItem());
        assertEquals(R.drawable.mian_tab_s_2, icon(main.tabIcon2));
        assertEquals(R.drawable.mian_tab_o_1, icon(main.tabIcon1));
        // Draining the looper lets the switch lock from the first tap clear; otherwise the next
        // tap would be dropped, as the next test shows.
        shadowOf(Looper.getMainLooper()).idle();
        main.tabIcon5.performClick();
        assertEquals(4, main.pager.getCurrentItem());
        assertEquals(R.mipmap.mian_tab_s_5, icon(main.tabIcon5));
        assertEquals(R.drawable.mian_tab_o_2, icon(main.tabIcon2));
    }

    @Test
    public void tapDuringSwitchIsDroppedAndLockClearsAfter() {
        main.tabIcon3.performClick();
        // This tap arrives while the switch to index 2 is still in progress, so it is ignored and
        // the pager stays on index 2.
        main.tabIcon4.performClick();
        assertEquals(2, main.pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the posted work has run, the lock is cleared and the same tap now goes through to
        // index 3.
        assertFalse(main.isSwitching);
        main.tabIcon4.performClick();
        assertEquals(3, main.pager.getCurrentItem());
        // The selected icon for tab 4 uses its own resource name, and the assertion pins that
        // exact resource.
        assertEquals(R.drawable.mian_tab_oo_4, icon(main.tabIcon4));
    }

    @Test
    public void backShowsExitDialogWhoseButtonsStayOrLeave() {
        // Back does not finish at once; it opens a confirmation dialog whose content text is
        // checked next.
        main.onBackPressed();
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay.isShowing());
        assertEquals("确定要退出应用吗？", ((TextView) stay.findViewById(R.id.tv_dialog_content)).getText().toString());
        // The first button only dismisses the dialog and keeps the activity alive; the second
        // button, on a fresh dialog, finishes the activity.
        stay.findViewById(R.id.tv_dialog_first).performClick();
        assertFalse(stay.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_second).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void splashAdOpensOnceAfterTwentySecondsAwayAndClosesBack() throws Exception {
        // These are static fields that earlier tests may have changed, so each one the check reads
        // is set explicitly.
        AppState.pangleReady = true;
        AppState.splashAdOn = true;
        AppState.splashStarted = false;
        // The timer's check runs directly here, so timers left by earlier tests can't interleave.
        AppState.lastActiveSeconds = System.currentTimeMillis() / 1000;
        // Calling run() directly performs exactly one check on this thread instead of waiting for
        // a scheduled timer.
        new DelayedTask(new SplashTimerTask(main), 17).run();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Being away 25 seconds exceeds the twenty-second threshold, so this check starts
        // AdSplashActivity.
        AppState.lastActiveSeconds = System.currentTimeMillis() / 1000 - 25;
        new DelayedTask(new SplashTimerTask(main), 17).run();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AdSplashActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, the splash screen first places an ad view in its
        // container and then finishes on its own.
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> splash.splashContainer.getChildCount() > 0);
        TestSupport.idleUntil(splash::isFinishing);

        AppState.lastActiveSeconds = System.currentTimeMillis() / 1000 - 25;
        // After one splash has run, a second 25-second absence starts no activity, so the ad opens
        // only once.
        new DelayedTask(new SplashTimerTask(main), 17).run();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

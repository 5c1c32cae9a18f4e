/*
 * Robolectric tests of app start. They cover the database opened at start, a migration that must
 * fail and keep the old rows, and the splash screen's privacy dialog on first launch (its links,
 * agreeing and declining). On later launches they cover the backend ad flags and reaching the main
 * screen, including when the splash flag is off or the fetch fails. TestSupport.storeConsent picks
 * whether a test runs as a first or a later launch.
 */
package com.beldeno.finances;

import static com.beldeno.finances.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import com.beldeno.finances.app.App;
import com.beldeno.finances.main.Activity_Main;
import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.main.activity.Activity_Tw;
import com.beldeno.finances.main.activity.Activity_WebView;
import com.beldeno.finances.network.model.response.adv.AdvFlagResp;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.bridge.TaskRunner;
import app.launch.PolicyLinkSpan;
import app.migration.MigrationHelper;
import state.AppState;

/** App start, first launch and later launches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    App app;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        app = App.instance;
        // These statics would otherwise carry over from earlier tests, so they are cleared before
        // each one.
        AppState.pangleReady = false;
        AppState.flagsApplied = false;
    }

    Activity_Splash startSplash() {
        ActivityController<Activity_Splash> controller = Robolectric.buildActivity(Activity_Splash.class).setup();
        // The main looper is advanced 150 ms so the work the splash posts after setup has run
        // before the test inspects it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return controller.get();
    }

    Intent waitForStart(Activity_Splash splash) throws InterruptedException {
        // The one-slot array lets the lambda keep the intent it pulled, so the intent that ended
        // the wait is returned.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void appStartOpensDatabaseAndConsentedStartInitsTheAds() {
        // Flag 0 opens the existing file read/write without creating it, so a database missing
        // after app start fails the test.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("tfq.db").getPath(), null, 0);
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"FAVORITE_VIDEO"})) {
            assertTrue(c.moveToFirst());
        }
        TestSupport.storeConsent(app, true);
        app.initSdks();
        // initSdks hands the ad codes from the string resources to TaskRunner under these keys.
        assertEquals(app.getString(R.string.A_splash), TaskRunner.getInstance().getParam("AD_CODE_SPLASH"));
        assertEquals(app.getString(R.string.A_reward), TaskRunner.getInstance().getParam("AD_CODE_REWARD"));
        assertTrue(AppState.pangleReady);
    }

    /** Opens an old database through the migration, which must fail and keep the old row. */
    void assertFailedMigrationKeepsTheRow(String... oldSchema) {
        // The file is deleted first so each call starts from only the given schema.
        app.deleteDatabase("old.db");
        SQLiteDatabase db = app.openOrCreateDatabase("old.db", 0, null);
        for (String sql : oldSchema) {
            db.execSQL(sql);
        }
        db.close();
        try {
            // Opening through MigrationHelper runs the migration; reaching fail() means it did not
            // throw.
            new MigrationHelper(app, "old.db", null, 1).getWritableDatabase();
            fail();
        } catch (SQLException expected) {
        }
        // The file is reopened directly to see what the failed migration left on disk.
        db = app.openOrCreateDatabase("old.db", 0, null);
        try (Cursor c = db.rawQuery("SELECT PATH FROM FAVORITE_VIDEO", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
        } finally {
            db.close();
        }
    }

    @Test
    public void failedMigrationKeepsTheOldRows() {
        // The temp copy can't be made: a view holds its name.
        assertFailedMigrationKeepsTheRow("CREATE TABLE FAVORITE_VIDEO (_id INTEGER, PATH TEXT)",
                "INSERT INTO FAVORITE_VIDEO VALUES (1, 'kept')", "CREATE VIEW FAVORITE_VIDEO_TEMP AS SELECT 1");
        // The restore fails: the new integer key refuses a text id.
        assertFailedMigrationKeepsTheRow("CREATE TABLE FAVORITE_VIDEO (_id TEXT, PATH TEXT)",
                "INSERT INTO FAVORITE_VIDEO VALUES ('a', 'kept')");
    }

    @Test
    public void firstLaunchShowsPrivacyDialogWhoseLinksOpenTheTexts() {
        TestSupport.storeConsent(app, false);
        Activity_Splash splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView msg = dialog.findViewById(R.id.tv_msg);
        // The message holds exactly two PolicyLinkSpans, and clicking each starts one activity.
        PolicyLinkSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), PolicyLinkSpan.class);
        assertEquals(2, links.length);
        for (PolicyLinkSpan link : links) {
            link.onClick(msg);
        }
        Intent first = shadowOf(splash).getNextStartedActivity();
        Intent second = shadowOf(splash).getNextStartedActivity();
        // The start order is not assumed: the intent aimed at the web view is taken as the web
        // one, and the other must target Activity_Tw.
        Intent web = first.getComponent().getClassName().equals(Activity_WebView.class.getName()) ? first : second;
        Intent tw = web == first ? second : first;
        assertEquals(Activity_Tw.class.getName(), tw.getComponent().getClassName());
        assertEquals(Activity_WebView.class.getName(), web.getComponent().getClassName());
        assertEquals("assets", web.getStringExtra("type"));
    }

    @Test
    public void agreeingStoresConsentAndGoesOnToTheMainScreen() throws Exception {
        TestSupport.storeConsent(app, false);
        Activity_Splash splash = startSplash();
        // iv_dismiss acts as the agree button: it stores no_first_open, readies the ad SDK and
        // moves on to the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_dismiss).performClick();
        assertTrue(app.getSharedPreferences(app.getString(R.string.primary_name), 0).getBoolean("no_first_open", false));
        assertTrue(AppState.pangleReady);
        assertEquals(Activity_Main.class.getName(), waitForStart(splash).getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheApp() {
        TestSupport.storeConsent(app, false);
        Activity_Splash splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // iv_ok acts as the decline button: it closes the dialog and finishes the splash without
        // storing consent.
        dialog.findViewById(R.id.iv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(app.getSharedPreferences(app.getString(R.string.primary_name), 0).getBoolean("no_first_open", false));
    }

    @Test
    public void laterLaunchAppliesBackendFlagsShowsSplashAdThenMain() throws Exception {
        TestSupport.storeConsent(app, true);
        app.initSdks();
        // adv4Wait is set to 60 first, so the 30 asserted below can only come from the backend's
        // flags.
        AppState.adv4Wait = 60;
        Activity_Splash splash = startSplash();
        // The wait ends once the splash ad view has been added to its container, which shows the
        // flags were fetched and applied.
        idleUntil(() -> splash.adContainer.getChildCount() > 0);
        assertTrue(AppState.flagsApplied);
        assertTrue(AppState.splashAdOn && AppState.rewardAdOn && AppState.interstitialAdOn && AppState.nativeAdOn);
        assertEquals(30, AppState.adv4Wait);
        assertEquals(Activity_Main.class.getName(), waitForStart(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFlagOffShowsNoSplashAdAndStillReachesMain() throws Exception {
        TestSupport.storeConsent(app, true);
        app.initSdks();
        JsonObject flags = TestSupport.backend.data.getAsJsonObject("flags");
        // adv1Flag is turned to "0" on the test backend before the splash starts, and the finally
        // block restores "1" for later tests.
        flags.addProperty("adv1Flag", "0");
        try {
            Activity_Splash splash = startSplash();
            assertEquals(Activity_Main.class.getName(), waitForStart(splash).getComponent().getClassName());
            assertFalse(AppState.splashAdOn);
            assertEquals(0, splash.adContainer.getChildCount());
        } finally {
            flags.addProperty("adv1Flag", "1");
        }
    }

    @Test
    public void failedFlagFetchStillReachesMain() throws Exception {
        TestSupport.storeConsent(app, true);
        app.initSdks();
        // With the backend stopped the flag fetch fails, yet the main screen must still open and
        // the flags stay unapplied. The backend is restarted afterwards.
        TestSupport.backend.stop();
        try {
            Activity_Splash splash = startSplash();
            assertEquals(Activity_Main.class.getName(), waitForStart(splash).getComponent().getClassName());
            assertFalse(AppState.flagsApplied);
        } finally {
            TestSupport.restartBackend();
        }
    }

    @Test
    public void flagsAreOnOnlyForTheOnValue() {
        // Only "1" counts as on: "ON" and the empty string both leave the ad off, yet the flags
        // still count as applied. applyAdFlags is static and takes null for the screen here.
        AdvFlagResp flags = new AdvFlagResp();
        flags.setAdv1Flag("1");
        flags.setAdv2Flag("ON");
        flags.setAdv3Flag("");
        Activity_Splash.applyAdFlags(null, flags);
        assertTrue(AppState.splashAdOn);
        assertFalse(AppState.bannerAdOn);
        assertFalse(AppState.rewardAdOn);
        assertTrue(AppState.flagsApplied);
    }
}

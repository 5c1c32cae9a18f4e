/*
 * Covers the settings tab and its menu items, withdrawing consent, feed ad placement and its
 * per-tag throttling, permission dialog variants, the about and agreement screens, the web view
 * screen and the slide-down page. setUp resets the static ad state the tests read: native ads on,
 * no cached FeedAdManager.adNative, a last request time of 0, no recorded show times and a
 * dialogLayout of 0. Navigation is checked through the intents each screen starts, read back with
 * getNextStartedActivity. Feed ads arrive asynchronously, so tests wait with idleUntil until the
 * ad container has a child view.
 */
package com.beldeno.finances;

import static com.beldeno.finances.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beldeno.finances.app.App;
import com.beldeno.finances.main.Activity_Main;
import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.main.activity.Activity_About;
import com.beldeno.finances.main.activity.Activity_About_Us;
import com.beldeno.finances.main.activity.Activity_PbFeedback;
import com.beldeno.finances.main.activity.Activity_Tw;
import com.beldeno.finances.main.activity.Activity_WebView;
import com.beldeno.finances.main.fragment.Fm_Page_R;
import com.beldeno.finances.main.fragment.Fm_Page_S;
import com.beldeno.library.view.SlideDownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ad.dialog.PermissionDialog;
import ads.AdShowTimes;
import ads.FeedAdManager;
import app.ads.AdSdkUtils;
import app.link.AppLinkUtils;
import state.AppState;

/** Settings, withdrawing consent, the info screens and the slide-down page. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.storeConsent(App.instance, true);
        App.instance.initSdks();
        AppState.nativeAdOn = true;
        // FeedAdManager keeps its client, last request time and per-tag show times in static
        // fields, so they are cleared to stop one test's ad from throttling the next.
        FeedAdManager.adNative = null;
        FeedAdManager.lastRequestTime = 0;
        AdShowTimes.showTimes.clear();
        // Layout 0 is the baseline; the permission dialog test changes it to 1 and then 7.
        AdSdkUtils.dialogLayout = 0;
    }

    Fm_Page_S openSettings(Activity_Main main) {
        // Tapping the fifth tab creates the settings fragment at pager position 4, and the looper
        // is drained so the fragment exists before it is looked up by tag f4.
        main.tabIcon5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (Fm_Page_S) main.getSupportFragmentManager().findFragmentByTag("f4");
    }

    static String started(Activity activity) {
        // Pops the next started intent and returns its target class, so each call consumes one
        // intent and calls must follow the clicks in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Dialog dialog, int id) {
        // Reads a dialog's text view by id, for the title and content checks.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsItemsOpenTheirScreensAndAFeedAdFillsTheContainer() throws Exception {
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        Fm_Page_S settings = openSettings(main);
        // Waits until the feed ad has been added to adLayout before walking the menu items.
        idleUntil(() -> settings.adLayout.getChildCount() > 0);
        View root = settings.getView();
        root.findViewById(R.id.setting_memuitem_1).performClick();
        assertEquals(Activity_PbFeedback.class.getName(), started(main));
        root.findViewById(R.id.setting_memuitem_2).performClick();
        assertEquals(Activity_Tw.class.getName(), started(main));
        root.findViewById(R.id.setting_memuitem_3).performClick();
        // The privacy item opens the web screen with type assets, and only that extra is checked,
        // not the target class.
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals("assets", privacy.getStringExtra("type"));
        root.findViewById(R.id.setting_memuitem_4).performClick();
        assertEquals(Activity_About_Us.class.getName(), started(main));
        // Item 5 opens the privacy permission dialog, and its second button leads to the system
        // app details settings.
        root.findViewById(R.id.setting_memuitem_5).performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertEquals("隐私权限管理", text(permission, R.id.tv_dialog_title));
        permission.findViewById(R.id.tv_dialog_second).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Item 6 only opens the withdraw dialog here; confirming it is covered by its own test.
        root.findViewById(R.id.setting_memuitem_6).performClick();
        assertEquals("撤回隐私授权", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_title));
    }

    @Test
    public void feedAdWaitsFiveSecondsPerTag() throws Exception {
        Activity_About_Us about = Robolectric.buildActivity(Activity_About_Us.class).setup().get();
        // The first ad records a show time for tag page_about_us, so asking again at once for the
        // same tag adds nothing.
        idleUntil(() -> about.adContainer.getChildCount() > 0);
        about.adContainer.removeAllViews();
        FeedAdManager.showAd(about, "800000004", about.adContainer, "page_about_us", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, about.adContainer.getChildCount());
        // Six seconds pass.
        AdShowTimes.showTimes.put("page_about_us", AdShowTimes.showTimes.get("page_about_us") - 6000);
        // The global request time is moved back by the same 6000 ms, so the next request passes
        // the wait because 6 s exceeds 5 s.
        FeedAdManager.lastRequestTime -= 6000;
        FeedAdManager.showAd(about, "800000004", about.adContainer, "page_about_us", 2);
        idleUntil(() -> about.adContainer.getChildCount() > 0);
    }

    @Test
    public void anotherUnitsCachedFeedAdIsRenderedOnce() throws Exception {
        Activity_About_Us about = Robolectric.buildActivity(Activity_About_Us.class).setup().get();
        idleUntil(() -> about.adContainer.getChildCount() > 0);
        about.adContainer.removeAllViews();
        // The cache is emptied and the request time reset, so the entry count starts at zero and
        // the new request is not throttled.
        AppLinkUtils.entries.clear();
        FeedAdManager.lastRequestTime = 0;
        FeedAdManager.showAd(about, "unit_x", about.adContainer, "tag_x", 2);
        // The page left before the ad arrived, so it waits in the cache.
        FeedAdManager.tagStates.put("tag_x", false);
        shadowOf(Looper.getMainLooper()).idle();
        // The ad that arrived for tag_x is held as one cache entry instead of being shown.
        assertEquals(1, AppLinkUtils.entries.size());
        // A request for a different unit and tag renders the cached ad and empties the cache, so
        // that ad is shown only once.
        FeedAdManager.showAd(about, "unit_y", about.adContainer, "tag_y", 2);
        idleUntil(() -> about.adContainer.getChildCount() > 0);
        assertTrue(AppLinkUtils.entries.isEmpty());
    }

    @Test
    public void withdrawingConsentBringsBackTheFirstLaunchDialog() {
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        openSettings(main).getView().findViewById(R.id.setting_memuitem_6).performClick();
        // Confirming the withdrawal writes no_first_open as false to the preferences named by
        // R.string.primary_name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_second).performClick();
        assertFalse(App.instance.getSharedPreferences(App.instance.getString(R.string.primary_name), 0).getBoolean("no_first_open", true));
        // The main activity starts the splash screen again and finishes itself.
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Splash.class.getName(), splash.getComponent().getClassName());
        assertTrue(main.isFinishing());
        Robolectric.buildActivity(Activity_Splash.class, splash).setup();
        // After 150 ms the splash screen shows the first-launch dialog again, recognized by its
        // tv_msg view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
    }

    @Test
    public void permissionDialogVariesByTypeAndLayoutSetting() {
        FragmentActivity activity = Robolectric.buildActivity(Activity_Tw.class).setup().get();
        // With dialogLayout 1, the playUrl type gives a single-button dialog whose first button is
        // hidden and whose content background takes that layout's color.
        AdSdkUtils.dialogLayout = 1;
        PermissionDialog playUrl = new PermissionDialog(activity, "playUrl", null);
        playUrl.show();
        assertEquals("此链接无效", text(playUrl, R.id.tv_dialog_title));
        assertEquals(View.GONE, playUrl.findViewById(R.id.tv_dialog_first).getVisibility());
        assertEquals(0xFF263238, ((ColorDrawable) playUrl.contentView.getBackground()).getColor());
        // The layout is changed before the next dialog is built, so both the type and the layout
        // value in force at that point shape its title and background.
        AdSdkUtils.dialogLayout = 7;
        PermissionDialog request = new PermissionDialog(activity, "request_per", null);
        request.show();
        assertEquals("权限申请", text(request, R.id.tv_dialog_title));
        assertEquals(0xFFEDE7F6, ((ColorDrawable) request.contentView.getBackground()).getColor());
    }

    @Test
    public void aboutUsShowsRecordAndVersionAndOpensTheIcpPage() throws Exception {
        Activity_About_Us about = Robolectric.buildActivity(Activity_About_Us.class).setup().get();
        assertEquals(about.getString(R.string.record_code), about.recordCodeText.getText().toString());
        // The version is compared to the fixed string v1.0.0, so changing the app version changes
        // this test.
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        // The ICP button opens the web screen with type beian and the s_url resource as its
        // address.
        about.findViewById(R.id.btn_icp).performClick();
        Intent icp = shadowOf(about).getNextStartedActivity();
        assertEquals("beian", icp.getStringExtra("type"));
        assertEquals(about.getString(R.string.s_url), icp.getStringExtra("s_url"));
        idleUntil(() -> about.adContainer.getChildCount() > 0);
        // The back button in the action bar finishes the activity.
        about.findViewById(R.id.ab_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutShowsLabelVersionAndIcpLink() {
        Activity_About about = Robolectric.buildActivity(Activity_About.class, new Intent()).setup().get();
        assertEquals(about.getString(R.string.app_name), about.appNameText.getText().toString());
        assertEquals("版本信息: v1.0.0", about.versionText.getText().toString());
        // The prefix is followed by two spaces before the record code, and the assertion depends
        // on both of them.
        assertEquals("APP备案:  " + about.getString(R.string.record_code), ((TextView) about.findViewById(R.id.icp_code)).getText().toString());
        // Tapping the about view opens the web screen with type beian.
        about.findViewById(R.id.about).performClick();
        assertEquals("beian", shadowOf(about).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void agreementNamesTheAppAndCompany() {
        Activity_Tw tw = Robolectric.buildActivity(Activity_Tw.class).setup().get();
        String content = tw.contentText.getText().toString();
        assertTrue(content.contains(tw.getString(R.string.app_name)) && content.contains(tw.getString(R.string.app_company)));
        // The agreement text must use the resource values, with no APP_NAME or APP_COMPANY
        // placeholder left in it.
        assertFalse(content.contains("APP_NAME") || content.contains("APP_COMPANY"));
    }

    /**
     * Builds the web screen with the given type and s_url extras and the title T; a null type or
     * address exercises the fallback paths.
     */
    Activity_WebView web(String type, String url) {
        Intent intent = new Intent().putExtra("type", type).putExtra("s_url", url).putExtra("title", "T");
        return Robolectric.buildActivity(Activity_WebView.class, intent).setup().get();
    }

    @Test
    public void webViewLoadsEachTypeAndShowsErrors() {
        // Type assets ignores the null s_url and loads a fixed document address.
        assertEquals("http://www.app-host.example/docs/tarot/1.0.0/1.html", shadowOf(web("assets", null).webView).getLastLoadedUrl());
        // Types protocol_share and beian load s_url as given, and beian also enables JavaScript.
        assertEquals("https://example.org/share", shadowOf(web("protocol_share", "https://example.org/share").webView).getLastLoadedUrl());
        Activity_WebView beian = web("beian", "https://beian.miit.gov.cn/");
        assertEquals("https://beian.miit.gov.cn/", shadowOf(beian.webView).getLastLoadedUrl());
        assertTrue(beian.webView.getSettings().getJavaScriptEnabled());
        // With no type, the screen titles itself for online playback, loads s_url and keeps
        // rootLayout hidden until a load error makes it visible.
        Activity_WebView play = web(null, "https://example.org/v.mp4");
        assertEquals("在线播放", play.titleText.getText().toString());
        assertEquals("https://example.org/v.mp4", shadowOf(play.webView).getLastLoadedUrl());
        assertEquals(View.GONE, play.rootLayout.getVisibility());
        shadowOf(play.webView).getWebViewClient().onReceivedError(play.webView, -2, "offline", "https://example.org/v.mp4");
        assertEquals(View.VISIBLE, play.rootLayout.getVisibility());
    }

    @Test
    public void slideDownPageButtonsDropAndShowTheView() {
        FragmentActivity host = Robolectric.buildActivity(Activity_Tw.class).setup().get();
        Fm_Page_R page = new Fm_Page_R();
        // The fragment is added to an unrelated host activity's content view, and commitNow makes
        // its view exist synchronously.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SlideDownView view = page.slideDownView;
        // The view starts hidden: bottom_btn shows it after the looper drains, a tap on the view
        // hides it, and gm_btn shows it again with no drain.
        assertEquals(View.GONE, view.getVisibility());
        page.getView().findViewById(R.id.bottom_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        assertEquals(View.GONE, view.getVisibility());
        page.getView().findViewById(R.id.gm_btn).performClick();
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}

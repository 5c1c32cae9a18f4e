/*
 * Robolectric tests of the feedback screen. Each starts from the test backend, stored consent and
 * initialised SDKs with the interstitial flag off, then drives the screen's inputs and submit
 * button. The tests check the success toast and the entry stored on the backend, the refusal
 * toasts for bad input, and that resuming shows an interstitial only once adv4Wait seconds have
 * passed since the last one.
 */
package com.beldeno.finances;

import static com.beldeno.finances.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beldeno.finances.app.App;
import com.beldeno.finances.main.activity.Activity_PbFeedback;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ads.AdShowState;
import state.AppState;

/** Feedback and the interstitial on its screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    ActivityController<Activity_PbFeedback> controller;
    Activity_PbFeedback screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.storeConsent(App.instance, true);
        App.instance.initSdks();
        // This keeps resume from showing an interstitial in tests that don't turn it on
        // themselves.
        AppState.interstitialAdOn = false;
        controller = Robolectric.buildActivity(Activity_PbFeedback.class).setup();
        screen = controller.get();
    }

    void submit(String content, String phone) {
        screen.contentInput.setText(content);
        screen.contactInput.setText(phone);
        screen.submitLayout.performClick();
    }

    /** The text of the latest toast as its view shows it: the feedback toast's own layout. */
    static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        // The check fails unless the toast was inflated from toast_custom, so a plain system toast
        // cannot pass.
        assertEquals(R.layout.toast_custom, shadowOf(view).getSourceLayoutResId());
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void goodFeedbackReachesTheBackendAndTheScreenSaysSo() throws Exception {
        submit("牌面解释很准", "13800138000");
        // The submit completes asynchronously, so the test waits for the success toast before
        // reading the backend.
        idleUntil(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功，感谢您的反馈", toastText());
        // The feedback array is searched by content rather than read by index.
        JsonObject stored = TestSupport.backend.data.getAsJsonArray("feedback").asList().stream()
                .map(e -> e.getAsJsonObject()).filter(o -> o.get("content").getAsString().equals("牌面解释很准")).findFirst().get();
        assertEquals("13800138000", stored.get("phone").getAsString());
        assertEquals(App.instance.getString(R.string.primary_name), stored.get("appName").getAsString());
        assertEquals("1.0.0", stored.get("appVersion").getAsString());
    }

    @Test
    public void emptyOrMalformedInputIsRefused() {
        // Blank content of two spaces is refused like empty content. An empty phone and a
        // five-digit phone each get their own message, and these toasts are checked at once, with
        // no waiting.
        submit("  ", "13800138000");
        assertEquals("提交的内容不能为空", toastText());
        submit("内容", "");
        assertEquals("手机号不能为空", toastText());
        submit("内容", "12345");
        assertEquals("您填写的手机号码不正确", toastText());
    }

    @Test
    public void interstitialShowsOnResumeOnlyOncePerInterval() {
        AppState.pangleReady = true;
        AppState.interstitialAdOn = true;
        // With a 30 s wait and the last show 31 s ago, an interstitial is due (31,000 ms > 30,000
        // ms), so resume must move lastShowTime to at least now.
        AppState.adv4Wait = 30;
        long now = System.currentTimeMillis();
        AdShowState.lastShowTime = now - 31_000;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        long shown = AdShowState.lastShowTime;
        assertTrue(shown >= now);
        // A last show 29 s back is inside the 30 s window, so the second resume must leave
        // lastShowTime untouched.
        AdShowState.lastShowTime = shown - 29_000;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown - 29_000, AdShowState.lastShowTime);
    }
}

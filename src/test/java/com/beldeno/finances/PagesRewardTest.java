/*
 * Exercises the first tab's web page, its points label and the reward-video flow that grants
 * points, using fragments looked up by the tags f0 and f2 for pager positions 0 and 2. setUp
 * brings up the local backend, stores consent, turns the reward ad gate on and clears
 * RewardAdHolder.rewardedFlag before building the main activity. The reward flow runs through the
 * dialogs the points label opens: an offer dialog, then a loading dialog while the ad loads, then
 * a result dialog. Asynchronous work is awaited with TestSupport.idleUntil, which advances the
 * main looper in 50 ms steps for up to ten seconds.
 */
package com.beldeno.finances;

import static com.beldeno.finances.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.beldeno.finances.app.App;
import com.beldeno.finances.main.Activity_Main;
import com.beldeno.finances.main.fragment.Fm_Page_A;
import com.beldeno.finances.main.fragment.Fm_Page_C;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ad.dialog.PermissionDialog;
import ad.dialog.RewardDialog;
import ads.LoadingDialog;
import ads.RewardAdHolder;
import ads.RewardAdInteractionListener;
import ads.RewardAdLoadListener;
import app.ads.AdActionHandler;
import app.support.DeviceUuid;
import debug.AdDebug;
import state.AppState;

/** The tarot pages and points by reward video. */
@RunWith(RobolectricTestRunner.class)
public class PagesRewardTest {
    Activity_Main main;
    /**
     * The fragment the pager created for position 0; its webView, pointText and progressBar are
     * read directly.
     */
    Fm_Page_A page;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.storeConsent(App.instance, true);
        App.instance.initSdks();
        AppState.rewardAdOn = true;
        // rewardedFlag is static and acts as the reward lock, so clearing it keeps a lock left by
        // an earlier test from blocking this one.
        RewardAdHolder.rewardedFlag = false;
        main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page = (Fm_Page_A) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void pagesLoadTheirAddressWithTheDeviceAndShowBackendPoints() throws Exception {
        // The page address carries the device UUID as userId, so the expected URL is built from
        // the same getUuid call.
        String uuid = DeviceUuid.getUuid(main);
        assertEquals(Fm_Page_A.URL + "?userId=" + uuid, shadowOf(page.webView).getLastLoadedUrl());
        Fm_Page_C pageC = (Fm_Page_C) main.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(shadowOf(pageC.webView).getLastLoadedUrl().startsWith(Fm_Page_C.URL + "?userId="));
        // Page C also appends an ask parameter holding AppConfig.flag after its userId.
        assertTrue(shadowOf(pageC.webView).getLastLoadedUrl().endsWith("&ask=" + app.config.AppConfig.flag));
        // The points text is filled asynchronously from the backend; the expected 100 comes from
        // the backend's data file.
        idleUntil(() -> page.pointText.getText().toString().equals("100"));
    }

    @Test
    public void failedPointsFetchIsShown() throws Exception {
        // Stopping the backend makes the points request fail, and the restart in finally keeps the
        // shared static backend up for the tests that follow.
        TestSupport.backend.stop();
        try {
            AdDebug.showPoints(main, page.pointText);
            idleUntil(() -> "接口请求异常".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestSupport.restartBackend();
        }
    }

    @Test
    public void progressFollowsTheLoadAndBackWalksHistory() {
        // The WebViewClient is called by hand: page start shows the progress bar and page finish
        // hides it.
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, Fm_Page_A.URL, null);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, Fm_Page_A.URL);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // With history available, the back button steps the web view back instead of leaving,
        // which is counted as one goBack call.
        shadowOf(page.webView).setCanGoBack(true);
        page.getView().findViewById(R.id.ab_back).performClick();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
    }

    @Test
    public void rewardVideoEarnsPointsAndResultDialogWatchesAgainOrCloses() throws Exception {
        // Tapping the points label offers a video, and its first button starts loading with a
        // LoadingDialog showing.
        page.pointText.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof RewardDialog);
        offer.findViewById(R.id.tv_dialog_first).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        PermissionDialog result = (PermissionDialog) ShadowDialog.getLatestDialog();
        // The result dialog reports the points that the backend granted for the reward.
        assertEquals("100积分获取成功", ((android.widget.TextView) result.findViewById(R.id.tv_dialog_content)).getText().toString());
        // Advancing five seconds lets the reward lock expire, so the watch-again button can start
        // another load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The second button watches again: a fresh loading dialog appears, followed by a second
        // result dialog distinct from the first.
        result.findViewById(R.id.tv_dialog_second).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PermissionDialog && ShadowDialog.getLatestDialog() != result);
        // Clearing the label first proves that closing with the first button fetches the points
        // again and redisplays them.
        page.pointText.setText("");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_first).performClick();
        idleUntil(() -> page.pointText.getText().toString().equals("100"));
    }

    /** A holder wired as the watch button wires it, with its loading dialog showing. */
    RewardAdHolder watching() {
        // Each call returns a fresh holder with its own loading dialog already showing, so no case
        // reuses state from an earlier one.
        RewardAdHolder holder = new RewardAdHolder();
        holder.callback = new AdActionHandler(1, main, page.pointText);
        holder.loadingDialog = new LoadingDialog(main);
        holder.loadingDialog.show();
        holder.interactionListener = new RewardAdInteractionListener(holder);
        return holder;
    }

    @Test
    public void failedLoadOrPlaybackSaysSoAndALateRewardStillCounts() throws Exception {
        RewardAdHolder holder = watching();
        // A load error hides the loading dialog and shows the failure toast.
        new RewardAdLoadListener(holder, main).onError(20001, "no fill");
        assertFalse(holder.loadingDialog.isShowing());
        assertEquals("视频观看失败,请重试", ShadowToast.getTextOfLatestToast());
        // The toast history is reset between cases so each assertion reads only its own case's
        // toast.
        ShadowToast.reset();
        watching().interactionListener.onVideoError();
        assertEquals("视频观看失败,请重试", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        holder = watching();
        // Finishing the video and closing it without onRewardArrived still counts as a failure.
        holder.interactionListener.onVideoComplete();
        holder.interactionListener.onAdClose();
        assertEquals("视频观看失败,请重试", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        holder = watching();
        // When the reward arrives before close, no failure toast appears and the result dialog
        // follows.
        holder.interactionListener.onVideoComplete();
        holder.interactionListener.onRewardArrived(true, 0, new Bundle());
        holder.interactionListener.onAdClose();
        assertFalse(ShadowToast.showedToast("视频观看失败,请重试"));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PermissionDialog);
    }

    @Test
    public void rewardLockHoldsForFiveSeconds() {
        page.pointText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_first).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // A second offer-and-watch while the first load is pending opens no new LoadingDialog, so
        // the last one shown is still the first.
        page.pointText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_first).performClick();
        assertSame(loading, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).reduce((a, b) -> b).get());
        // After five seconds of looper time the static lock is released and rewardedFlag is false
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(RewardAdHolder.rewardedFlag);
    }

    @Test
    public void adGateRefusingTheRewardSaysTheVideoFailed() {
        // With the reward ad gate off, accepting the offer ends with the failure toast instead of
        // a video.
        AppState.rewardAdOn = false;
        page.pointText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("视频观看失败,请重试", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Logs the interaction events of a full-screen video ad. When the ad is shown, it writes the
 * current time to the static AdShowState.lastShowTime. The state instance passed in is only
 * dereferenced through getClass, which throws if it is null.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import debug.AdDebug;

public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdShowState state;

    public FullScreenInteractionListener(AdShowState state) {
        this.state = state;
    }

    @Override
    public final void onAdShow() {
        AdDebug.log("InterstitialFullActivity onAdShow");
        long time = System.currentTimeMillis();
        // lastShowTime is static, so every listener writes the same shared value.
        state.getClass(); AdShowState.lastShowTime = time;
    }

    @Override
    public final void onAdVideoBarClick() {
        AdDebug.log("InterstitialFullActivity onAdVideoBarClick");
    }

    @Override
    public final void onAdClose() {
        AdDebug.log("InterstitialFullActivity onAdClose");
        state.getClass();
    }

    @Override
    public final void onVideoComplete() {
        AdDebug.log("InterstitialFullActivity onVideoComplete");
    }

    @Override
    public final void onSkippedVideo() {
        AdDebug.log("InterstitialFullActivity onSkippedVideo");
    }
}

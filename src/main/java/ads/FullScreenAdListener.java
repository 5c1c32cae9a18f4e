package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.beldeno.finances.main.activity.Activity_PbFeedback;

import debug.AdDebug;

/**
 * Loads a full-screen video and shows it over the given activity as soon as either load callback
 * delivers an ad.
 */
public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final Activity_PbFeedback activity;
    public final AdShowState state;
    /** The ad the load callback showed; its cached callback does not show it again. */
    private TTFullScreenVideoAd shownAd;

    public FullScreenAdListener(AdShowState state, Activity_PbFeedback activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        AdDebug.log("Screen onError code = " + code +" message = "+ message);
        state.getClass();
        state.getClass();
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // A null ad is ignored and nothing is shown.
        if (ad == null) {
            return;
        }

        // 全屏视频广告资源加载完成
        shownAd = ad;
        ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(state));
        ad.showFullScreenVideoAd(activity);
    }

    @Override
    public final void onFullScreenVideoCached() {
        AdDebug.log("onFullScreenVideoCached");
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        AdDebug.log("onFullScreenVideoCached");
        if (ad == null || ad == shownAd) {
            return;
        }


        // Same steps as the load callback, for an ad that it did not show. The interaction
        // listener is attached before showing so the show callbacks reach it.
        ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(state));
        ad.showFullScreenVideoAd(activity);
    }
}

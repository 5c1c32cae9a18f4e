/*
 * Receives the load result of a reward video ad. A failure finishes the holder with no reward. A
 * loaded ad closes the loading dialog, gets the holder's interaction listener and is shown on the
 * activity. The cached callback shows an ad only when the load callback has not already stored
 * that same ad.
 */
package ads;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import debug.AdDebug;

public final class RewardAdLoadListener implements TTAdNative.RewardVideoAdListener {
    public final FragmentActivity activity;
    public final RewardAdHolder state;

    public RewardAdLoadListener(RewardAdHolder state, FragmentActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        AdDebug.log("reward load fail: errCode: " + code + ", errMsg: " + message);
        // Cancels the loading dialog and reports the failure.
        state.finishWithResult();
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AdDebug.log("reward load success");
        RewardAdHolder state = this.state;
        // The dialog is closed before the null check, so a null ad leaves no dialog showing and
        // reports no result from here.
        state.loadingDialog.cancel();
        state.rewardAd = ad;
        if (ad == null) {
            AdDebug.log("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        // The listener is attached before showing so the show events reach it.
        ad.setRewardAdInteractionListener(state.interactionListener);
        state.rewardAd.showRewardVideoAd(activity);
    }

    @Override
    public final void onRewardVideoCached() {
        AdDebug.log("reward cached success");
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
        AdDebug.log("reward cached success 2");
        RewardAdHolder state = this.state;
        // The load callback has already stored and shown this ad.
        if (ad != null && ad == state.rewardAd) {
            return;
        }
        // An ad not seen before replaces the stored one, and a null ad clears it.
        state.rewardAd = ad;
        if (ad == null) {
            AdDebug.log("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        ad.setRewardAdInteractionListener(state.interactionListener);
        state.rewardAd.showRewardVideoAd(activity);
    }
}

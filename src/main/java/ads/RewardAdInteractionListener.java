package ads;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import debug.AdDebug;

public final class RewardAdInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdHolder state;

    public RewardAdInteractionListener(RewardAdHolder state) {
        this.state = state;
    }

    @Override
    public final void onAdShow() {
        AdDebug.log("reward show");
    }

    @Override
    public final void onAdVideoBarClick() {
        AdDebug.log("reward click");
    }

    @Override
    public final void onAdClose() {
        AdDebug.log("reward close");
        // Closing without a reward reports failure; after one, the callback is already cleared.
        state.finishWithResult();
    }

    @Override
    public final void onVideoComplete() {
        AdDebug.log("reward onVideoComplete");
        RewardAdHolder state = this.state;
        // A reward may still arrive after the video ends, so only a reward already arrived is
        // reported here; a close without one reports failure.
        if (state.rewarded) {
            state.finishWithResult();
        }
    }

    @Override
    public final void onVideoError() {
        AdDebug.log("reward onVideoError");
        state.finishWithResult();
    }

    @Override
    public final void onRewardVerify(boolean verified, int reward, String rewardName, int score, String extra) {
        AdDebug.log("reward onRewardVerify");
    }

    @Override
    public final void onSkippedVideo() {
        AdDebug.log("reward onSkippedVideo");
        RewardAdHolder state = this.state;
        // A skip after the reward arrived reports nothing more. A skip before it reports failure.
        if (!state.rewarded) {
            state.finishWithResult();
        }
    }

    @Override
    public final void onRewardArrived(boolean verified, int score, Bundle extra) {
        // An unverified reward changes nothing. A verified one sets the flag first so the callback
        // receives true.
        if (verified) {
            RewardAdHolder state = this.state;
            state.rewarded = true;
            state.finishWithResult();
        }
    }
}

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
    }

    @Override
    public final void onVideoComplete() {
        AdDebug.log("reward onVideoComplete");
        RewardAdHolder state = this.state;
        // Reports with whatever value rewarded holds now. A reward arriving later finds the
        // callback cleared and is not reported.
        state.finishWithResult();
    }

    @Override
    public final void onVideoError() {
        AdDebug.log("reward onVideoError");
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

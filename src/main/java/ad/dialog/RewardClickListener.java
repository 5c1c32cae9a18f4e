/*
 * Handles clicks on the RewardDialog buttons. Mode 0 starts a rewarded video load through the
 * Pangle mediation SDK, building an AdActionHandler from the activity and TextView held by the
 * dialog's TarotInfoCallback, and every mode then dismisses the dialog. A static flag on
 * RewardAdHolder lets only one load start at a time.
 */
package ad.dialog;

import R.InstallFinishHandler;

import app.ads.bridge.TaskRunner;

import log.Logger;

import app.ads.AdActionHandler;

import app.launch.DelayedTask;

import app.support.TarotInfoCallback;

import ads.LoadingDialog;
import ads.RewardAdHolder;
import ads.RewardAdInteractionListener;
import ads.RewardAdLoadListener;

import debug.AdDebug;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class RewardClickListener implements View.OnClickListener {
    public final RewardDialog dialog;
    public final int mode;

    public RewardClickListener(RewardDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0, such as 1 for the negative button, only dismisses.
        switch (mode) {
            default:
                dialog.dismiss();
                break;
            case 0:
                RewardDialog rewardDialog = dialog;
                if (rewardDialog.rewardInfo != null) {
                    Logger.v("lookReward");
                    Object rewardAd = ads.RewardAdHolder.rewardedFlag;
                    TarotInfoCallback prizeCallback = rewardDialog.rewardInfo;
                    FragmentActivity fragmentActivity = prizeCallback.activity;
                    TextView prize = prizeCallback.textView;
                    // The handler is built from the activity and TextView that the dialog's
                    // TarotInfoCallback holds, and it is attached to a fresh holder for this load.
                    AdActionHandler callback = new AdActionHandler(1, fragmentActivity, prize);
                    RewardAdHolder holder = new RewardAdHolder();
                    String codeId = TaskRunner.getInstance().getParam("AD_CODE_REWARD");
                    holder.callback = callback;
                    // RewardAdHolder.rewardedFlag is static. While it is true, a second click
                    // starts no new load and only dismisses the dialog.
                    if (!RewardAdHolder.rewardedFlag) {
                        RewardAdHolder.rewardedFlag = true;
                        // Posts a DelayedTask built with the holder and 15, to run after 5000 ms
                        // on the looper of the thread handling the click.
                        new Handler().postDelayed(new DelayedTask(holder, 15), 5000);
                        holder.loadingDialog = new LoadingDialog(fragmentActivity);
                        holder.loadingDialog.show();
                        AdDebug.log("mAdUnitId=" + codeId);
                        // A code id of "0" skips the SDK and finishes the holder at once, so the
                        // loading dialog just shown is handled there.
                        if (codeId.equals("0")) {
                            holder.finishWithResult();
                        } else {
                            new InstallFinishHandler("GMRewardAd", fragmentActivity);
                            // When isAdAllowed is false, no ad is requested and the holder
                            // finishes at once, as with code id "0".
                            if (InstallFinishHandler.isAdAllowed()) {
                                // The slot uses orientation 1 and passes one custom-data extra for
                                // each mediation network named: pangle, gdt and baidu.
                                AdSlot adSlot = new AdSlot.Builder()
                                        .setCodeId(codeId)
                                        .setOrientation(1)
                                        .setMediationAdSlot(new MediationAdSlot.Builder().setExtraObject("pangle", "pangleRewardCustomData").setExtraObject("gdt", "gdtRewardCustomData").setExtraObject("baidu", "baiduRewardCustomData").build())
                                        .build();
                                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(fragmentActivity);
                                RewardAdLoadListener loadListener = new RewardAdLoadListener(holder, fragmentActivity);
                                // The interaction listener is attached to the holder before
                                // loadRewardVideoAd is called, while the load listener gets the
                                // holder and activity.
                                holder.interactionListener = new RewardAdInteractionListener(holder);
                                ttAdNative.loadRewardVideoAd(adSlot, loadListener);
                            } else {
                                holder.finishWithResult();
                            }
                        }
                    }
                }
                // The dialog is dismissed on every path, including a null rewardInfo or a load
                // already in progress.
                dialog.dismiss();
                break;
        }
    }
}

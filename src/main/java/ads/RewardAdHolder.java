/*
 * Holds one reward-ad attempt: its loading dialog, ad, interaction listener and result callback,
 * and reports the outcome once.
 */
package ads;

import android.app.Dialog;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.AdActionHandler;

/** @noinspection unused*/

public final class RewardAdHolder {
    public static Boolean rewardedFlag = Boolean.FALSE;

    public LoadingDialog loadingDialog;

    public TTRewardVideoAd rewardAd;

    public RewardAdInteractionListener interactionListener;

    public AdActionHandler callback;

    public boolean rewarded;

    /**
     * Reports true if a reward arrived; otherwise it cancels the dialog and reports false.
     * Clearing the callback makes later calls return at once, so only the first outcome is
     * delivered.
     */
    public final void finishWithResult() {
        AdActionHandler cb = callback;
        if (cb == null) return;
        if (rewarded) {
            cb.onRewardResult(true);
        } else {
            Dialog dlg = loadingDialog;
            if (dlg != null) dlg.cancel();
            callback.onRewardResult(false);
        }
        callback = null;
    }
}

/*
 * Reacts to the dislike menu of an express feed ad. Show and cancel are only logged. A selection
 * removes the ad views and records the current tag as disliked. It reads the static state kept by
 * FeedAdManager and the container of the render listener that created it.
 */
package ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.HashMap;

import debug.AdDebug;

public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressRenderListener holder;

    public DislikeListener(ExpressRenderListener holder) {
        this.holder = holder;
    }
    @Override
    public final void onShow() {
        AdDebug.log("express dislike 点击show");
    }

    @Override
    public final void onCancel() {
        AdDebug.log("express dislike 点击了取消");
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        AdDebug.log("\"express 点击 " + value);
        HashMap<String, Boolean> map=FeedAdManager.tagStates;
        AdDebug.log("removeAdView");
        ViewGroup adContainer = FeedAdManager.adContainer;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        View container = holder.container;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        String tag = FeedAdManager.tag;
        // The disliked map is created on the first selection. A null or empty tag leaves it
        // unchanged, though the views are still removed.
        if (FeedAdManager.dislikedTags == null) {
            FeedAdManager.dislikedTags = new HashMap<>();
        }
        if (!TextUtils.isEmpty(tag)) {
            FeedAdManager.dislikedTags.put(tag, Boolean.TRUE);
        }
    }
}

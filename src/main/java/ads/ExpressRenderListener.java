/*
 * Handles render events of one express feed ad. On success it wires the dislike menu, clears the
 * shared ad container and moves the ad view into its own container. On show it makes that
 * container visible. Both paths clear FeedAdManager.adNative, which FeedAdManager.showAd checks
 * before it starts a new request.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import java.util.HashMap;

import debug.AdDebug;

public final class ExpressRenderListener implements MediationExpressRenderListener {
    public ExpressRenderListener(FrameLayout container, TTFeedAd feedAd) {
        this.container = container;
        this.feedAd = feedAd;
    }

    public final FrameLayout container;
    public final TTFeedAd feedAd;

    @Override
    public final void onAdClick() {
        AdDebug.log("onAdClick");
    }
    @Override
    public final void onAdShow() {
        AdDebug.log("onAdShow");
        HashMap<String, Boolean> map=FeedAdManager.tagStates;
        View view = container;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        if (FeedAdManager.adNative != null) {
            FeedAdManager.adNative = null;
        }
    }

    @Override
    public final void onRenderFail(View view, String message, int code) {
        AdDebug.log("onRenderFail");
    }

    @Override
    public final void onRenderSuccess(View adView, float width, float height, boolean success) {
        AdDebug.log("onRenderSuccess");

        FragmentActivity activity = FeedAdManager.activity;
        DislikeListener dislikeListener = new DislikeListener(this);
        TTNativeAd context = feedAd;
        context.setDislikeCallback(activity, dislikeListener);
        AdDebug.log("removeAdView");
        // When renderAd creates this listener, its container is the same view as
        // FeedAdManager.adContainer, so clearing it first leaves the new ad view as its only
        // child.
        FrameLayout adContainer = FeedAdManager.adContainer;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        View feedAdView = context.getAdView();
        // An Android view can have only one parent, so addView would throw if the ad view were
        // still attached elsewhere.
        if (feedAdView.getParent() != null) {
            ((ViewGroup) feedAdView.getParent()).removeView(feedAdView);
        }
        container.addView(feedAdView);
        // Clearing the loader marker lets the next showAd call request a fresh ad.
        if (FeedAdManager.adNative != null) {
            FeedAdManager.adNative = null;
        }
    }
}

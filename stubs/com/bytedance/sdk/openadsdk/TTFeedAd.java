// Stand-in for the Pangle ad SDK's TTFeedAd: render() succeeds on the main looper, and the show is
// reported once the view is on screen.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationManager;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public final class TTFeedAd extends TTNativeAd {
    private final MediationManager mediationManager = new MediationManager();
    private MediationExpressRenderListener listener;

    TTFeedAd(View view) {
        super(view);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        MediationExpressRenderListener l = listener;
        TTAdNative.main().post(() -> {
            l.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
            TTAdNative.whenAttached(view, l::onAdShow);
        });
    }
}

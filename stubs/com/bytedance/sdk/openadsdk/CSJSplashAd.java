// Stand-in for the Pangle ad SDK's CSJSplashAd: a solid view that reports its show once on screen
// and closes on countdown end (type 2) about 3 s later.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationManager;

public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private final MediationManager mediationManager = new MediationManager();

    CSJSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        TTAdNative.whenAttached(view, () -> {
            listener.onSplashAdShow(this);
            TTAdNative.main().postDelayed(() -> listener.onSplashAdClose(this, 2), 3000L);
        });
    }
}

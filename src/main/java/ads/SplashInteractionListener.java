/*
 * Tracks splash ad interaction events. It ends the splash through SplashAdController.finishSplash
 * when the ad closes by skip or by countdown end.
 */
package ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import debug.AdDebug;

public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final SplashAdController host;

    public SplashInteractionListener(SplashAdController host) {
        this.host = host;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd ad) {
        AdDebug.track("splash click");
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd ad, int type) {
        SplashAdController host = this.host;
        // Close type 3, and any type other than 1 or 2, is only tracked and leaves the splash
        // running.
        if (type == 1) {
            AdDebug.track("开屏广告点击跳过");
            host.finishSplash();
        } else if (type == 2) {
            AdDebug.track("开屏广告点击倒计时结束");
            host.finishSplash();
        } else if (type == 3) {
            AdDebug.track("点击跳转");
        }
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd ad) {
        AdDebug.track("splash show");
    }
}

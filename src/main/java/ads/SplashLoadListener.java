/*
 * Handles splash ad load and render results for a SplashAdController. Any load or render failure
 * finishes the splash. A successful render stores the ad, attaches the controller's interaction
 * listener and places the splash view in the controller's container. Load success alone does
 * nothing, so display waits for render success.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import debug.AdDebug;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdController host;

    public SplashLoadListener(SplashAdController host) {
        this.host = host;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        AdDebug.log("splash load fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
        host.finishSplash();
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd splashAd) {
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
        AdDebug.log("splash render fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
        host.finishSplash();
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd splashAd) {
        AdDebug.log("splash render success");
        SplashAdController host = this.host;
        host.splashAd = splashAd;
        splashAd.setSplashAdListener(host.interactionListener);
        View splashView = splashAd.getSplashView();
        // A view that has a parent cannot be added elsewhere, so it is detached first.
        if (splashView != null) {
            ViewParent parent = splashView.getParent();
            ViewParent viewParent = parent;
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(splashView);
            }
        }
        ViewGroup viewGroup = host.container;
        // Emptying the container first makes the splash view its only child.
        viewGroup.removeAllViews();
        viewGroup.addView(splashView);
    }
}

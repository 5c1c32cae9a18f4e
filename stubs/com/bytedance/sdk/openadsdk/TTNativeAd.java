// Stand-in for the Pangle ad SDK's TTNativeAd: a native ad whose view is a plain solid view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTNativeAd {
    final View view;

    TTNativeAd(View view) {
        this.view = view;
    }

    public View getAdView() {
        return view;
    }

    /** The stand-in offers no dislike menu, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
}

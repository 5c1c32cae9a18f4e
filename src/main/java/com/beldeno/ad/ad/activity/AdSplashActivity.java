/*
 * Full-screen splash screen for an ad. It hides the system bars, shows an icon taken from the
 * shared TaskRunner, marks the splash as started in AppState, and gives its FrameLayout to a
 * SplashAdController that loads the ad into it. On destroy it releases the mediation manager of
 * any CSJSplashAd the controller holds. The back key is swallowed for the whole life of the
 * screen.
 */
package com.beldeno.ad.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.beldeno.ad.R;

import ads.SplashAdController;

import app.ads.bridge.TaskRunner;

import feedback.FeedbackCallback;

import state.AppState;

import debug.AdDebug;

public class AdSplashActivity extends Activity {

    /**
     * Created in onCreate; onDestroy reads its splashAd field to release the ad's mediation
     * resources.
     */
    public SplashAdController splashAdManager;
    public FrameLayout splashContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_splash);

        try {
            // A failure to hide the bars is only logged, and the splash continues with the bars
            // visible.
            ImmersionBar hideBar = ImmersionBar.with(this);
            hideBar.hideBar(BarHide.FLAG_HIDE_BAR);
            hideBar.init();

        } catch (Exception e) {
            AdDebug.log("Hide bar failed: " + e.getMessage());
        }

        setContentView(R.layout.activity_ad_splash);
        splashContainer = findViewById(R.id.fl_splash_container);

        ImageView resolveSplashImg = findViewById(R.id.resolve_splash_img);

        try {
            // Any exception here, such as a missing resource, is only logged, and the image keeps
            // whatever background the layout gave it.
            resolveSplashImg.setBackgroundResource(TaskRunner.getInstance().iconRes);
        } catch (Exception e) {
            AdDebug.log("splash资源文件未找到");
        }

        // Set before the controller is created, so the flag is already true while the ad loads.
        AppState.splashStarted = true;
        splashAdManager = new SplashAdController(this, splashContainer, new FeedbackCallback(this, 9));

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.init();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both checks are needed: the controller may not have loaded an ad yet, and a loaded ad
        // may have no mediation manager.
        if (splashAdManager != null) {
            CSJSplashAd mCsjSplashAd = splashAdManager.splashAd;
            if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
                mCsjSplashAd.getMediationManager().destroy();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

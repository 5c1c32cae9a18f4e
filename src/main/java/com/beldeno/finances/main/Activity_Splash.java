/*
 * Launch splash screen. It hides the system bars, shows the launcher icon and, after 100 ms, posts
 * a StartupTask that carries whether "no_first_open" is already set. The static helpers take the
 * activity as an argument. applyAdFlags copies server ad switches into AppState, showCountdown
 * posts a DelayedStartRunnable on the UI thread, and showSplashAd registers an AdEventListener in
 * SplashState and acts on its state. Back is consumed, and onDestroy empties the ad container.
 */
package com.beldeno.finances.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.beldeno.finances.R;
import com.beldeno.finances.app.App;
import com.beldeno.finances.network.enums.AdvFlagEnum;
import com.beldeno.finances.network.model.response.adv.AdvFlagResp;

import ads.SplashState;

import app.ads.bridge.AdEventListener;
import app.launch.DelayedStartRunnable;
import app.launch.SplashStartRunnable;
import app.launch.StartupTask;

import store.AdStore;

import tasks.TimeoutRunnable;

import state.AppState;

import debug.AdDebug;

import app.config.AppConfig;

import log.Logger;

public class Activity_Splash extends Activity {

    public static final int INITIAL_STATE = 0;

    /**
     * Built when the field is initialised, using App.getContext, which the Application's onCreate
     * has already set by then.
     */
    public final AdStore adManager = new AdStore(App.getContext());
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();

        setContentView(R.layout.activity_splash);

        adContainer = findViewById(R.id.fl_splash_container);

        ImageView splashIv = findViewById(R.id.resolve_splash_img);
        splashIv.setBackgroundResource(R.mipmap.ic_launcher);

        // Reads the same preference App.initSdks checks, and also stores the preferences in
        // Logger.preferences.
        boolean active = (Logger.preferences = getSharedPreferences(AppConfig.appName, MODE_PRIVATE)).getBoolean("no_first_open", false);
        new Handler().postDelayed(new StartupTask(this, active, 0), 100L);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public static void showCountdown(Activity_Splash splash, long ms) {
        splash.runOnUiThread(new DelayedStartRunnable(splash, ms));
    }

    public static void applyAdFlags(Activity_Splash splash, AdvFlagResp advFlagResp) {
        // Each switch is true only when the response field equals the ON value. A null field gives
        // false because equals is called on the enum value.
        AppState.splashAdOn = AdvFlagEnum.ON.getValue().equals(advFlagResp.getAdv1Flag());
        AppState.bannerAdOn = AdvFlagEnum.ON.getValue().equals(advFlagResp.getAdv2Flag());
        AppState.rewardAdOn = AdvFlagEnum.ON.getValue().equals(advFlagResp.getAdv3Flag());
        AppState.interstitialAdOn = AdvFlagEnum.ON.getValue().equals(advFlagResp.getAdv4Flag());
        AppState.nativeAdOn = AdvFlagEnum.ON.getValue().equals(advFlagResp.getAdv5Flag());
        AdvFlagEnum.ON.getValue().equals(advFlagResp.getAdv6Flag());
        // Marks that the switches above have been copied from a response.
        AppState.flagsApplied = true;
        AppConfig.flag = advFlagResp.getTaortUserAskEnabled();
    }

    public static void showSplashAd(Activity_Splash splash) {
        AdEventListener eventListener = new AdEventListener(splash, 1);
        SplashState.listener = eventListener;
        // State 1 posts mode 0 and state 2 posts mode 1; any other state posts nothing here.
        int splashState = SplashState.state;
        if (splashState == 1) {
            splash.runOnUiThread(new SplashStartRunnable(eventListener, 0));
        } else if (splashState == 2) {
            splash.runOnUiThread(new SplashStartRunnable(eventListener, 1));
        }

        // TimeoutRunnable(10) is posted after 7000 ms whatever happens to the ad.
        new Handler().postDelayed(new TimeoutRunnable(10), 7000L);

        // When SplashState is not initialised, the mode-1 runnable is posted straight away and the
        // listener is cleared, so it is not used again.
        if (!SplashState.initialized) {
            AdDebug.log("没有初始化, 直接回调错误");
            AdEventListener pending = SplashState.listener;
            SplashStartRunnable errorRunnable = new SplashStartRunnable(pending, 1);
            ((Activity_Splash) pending.target).runOnUiThread(errorRunnable);
            SplashState.listener = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed for the whole splash; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

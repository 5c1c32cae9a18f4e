package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import R.InstallFinishHandler;
import app.ads.bridge.TaskRunner;
import app.launch.DelayedTask;

/**
 * Loads the splash ad into container, when the ad gate allows it, and tells callback when the
 * splash is over: the launch splash then goes on to the main screen, the back-from-background
 * splash closes.
 */
public final class SplashAdController {
    public final Activity activity;
    public final ViewGroup container;
    public final ElapsedCallback callback;
    public final SplashInteractionListener interactionListener = new SplashInteractionListener(this);
    public CSJSplashAd splashAd;

    /**
     * The load starts on the main looper after the caller has finished setting up.
     */
    public SplashAdController(Activity activity, ViewGroup container, ElapsedCallback callback) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(new DelayedTask(this, 16));
    }

    public void start() {
        new InstallFinishHandler("GMSplashAd", activity);
        if (!InstallFinishHandler.isAdAllowed()) {
            finishSplash();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(TaskRunner.getInstance().getParam("AD_CODE_SPLASH")).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new SplashLoadListener(this), 3500);
    }

    public void finishSplash() {
        callback.onElapsed(0L);
    }
}

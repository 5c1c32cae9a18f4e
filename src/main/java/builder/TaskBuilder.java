package builder;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.LinkedHashMap;

import ads.SplashState;
import debug.AdDebug;
import state.AppState;

/**
 * Collects the ad settings that TaskRunner is made from, and starts the ad SDK.
 */
public final class TaskBuilder {
    public final int kind;
    public Object params;
    public Context context;
    public String appDescription;
    public String channel;
    public int iconRes;
    public Object task;
    public Object listener;

    public TaskBuilder(int kind) {
        this.kind = kind;
    }

    public TaskBuilder addParam(String key, String value) {
        ((LinkedHashMap) params).put(key, value);
        return this;
    }

    /**
     * Starts the ad SDK with the CSJID app id. Success makes the ad gate ready and lets the splash
     * show its ad; failure leaves the splash on its countdown.
     */
    public void initApp() {
        TTAdSdk.init(context, (String) ((LinkedHashMap) params).get("CSJID"), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                AdDebug.log("AD初始化成功");
                AppState.pangleReady = true;
                SplashState.initialized = true;
                SplashState.state = 1;
            }

            @Override
            public void fail(int code, String msg) {
                AdDebug.log("AD初始化失败 " + code + " " + msg);
                SplashState.initialized = true;
                SplashState.state = 2;
            }
        });
    }
}

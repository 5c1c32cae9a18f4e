/*
 * Static holder for the application context, init time and parameters that AppLinkUtils.init
 * writes once. getNpthConfig lazily builds one AdEventListener around the result of iz_2.iz for
 * the name npth in private mode, using double-checked locking on the volatile field. It reads
 * appContext on first call, so it should come after init.
 */
package app.link;

import app.ads.bridge.AdEventListener;
import app.network.ApiRequestCallback;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.iz_2;

import pool.ObjectPool;

public abstract class NpthHolder {
    public static Context appContext;
    public static long initTime;
    public static ApiRequestCallback initParams;
    public static final ObjectPool pool = new ObjectPool(3);
    public static volatile AdEventListener npthConfig = null;

    public static AdEventListener getNpthConfig() {
        if (npthConfig == null) {
            synchronized (NpthHolder.class) {
                if (npthConfig == null) {
                    Context context = appContext;
                    AdEventListener listener = new AdEventListener(9);
                    listener.target = iz_2.iz(context, "npth", Context.MODE_PRIVATE);
                    npthConfig = listener;
                }
            }
        }
        return npthConfig;
    }
}

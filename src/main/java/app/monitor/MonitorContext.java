package app.monitor;

import android.content.Context;

import app.ads.bridge.AdEventListener;
import app.header.HeaderConfig;
import app.link.NpthHolder;

/**
 * What the launch event header is built from.
 */
public abstract class MonitorContext {
    public static Context context;
    public static HeaderConfig config;

    /** The device id comes from the npth config. */
    public static AdEventListener getDeviceIdHolder() {
        return NpthHolder.getNpthConfig();
    }
}

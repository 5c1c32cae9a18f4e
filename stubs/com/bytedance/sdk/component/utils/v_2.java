// Stand-in for the ad SDK's logger (shrunk name v_2): writes to logcat.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class v_2 {
    public static void b(Throwable t) {
        Log.w("TTAdSdk", t);
    }

    public static void yo(String tag, String msg) {
        Log.d(tag, msg);
    }
}

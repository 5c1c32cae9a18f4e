// Stand-in for the ad SDK plugin's preferences helper (shrunk name iz_2).
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public final class iz_2 {
    public static SharedPreferences iz(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}

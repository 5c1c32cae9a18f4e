// Stand-in for the Pangle ad SDK's preferences helper (obfuscated name ats.qp): opens the app's
// SharedPreferences file of that name.
package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;
import android.content.SharedPreferences;

public final class qp {
    public static SharedPreferences b(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}

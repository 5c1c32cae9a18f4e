// Stand-in for Umeng analytics' UMConfigure: records the calls, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean preInitDone;
    public static boolean initDone;

    /**
     * Only sets the flag; Umeng's own preInit uses the app key and channel.
     */
    public static void preInit(Context context, String appKey, String channel) {
        preInitDone = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initDone = true;
    }
}

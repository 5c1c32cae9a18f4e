package applink;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Looper;

import listener.BooleanCallback;
import log.Logger;

/**
 * Tells whether a deep link opened the other app: it did when this app has gone to the
 * background.
 */
public final class AppLinkChecker {
    public static int checkMode;

    public static boolean isInBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public void check(BooleanCallback task) {
        task.onResult(isInBackground());
    }

    /** Checks once a second, up to count times, and logs whether the app was opened. */
    public static void startCheck(final Object model, final int count) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isInBackground()) {
                Logger.sendEvent("deeplink_success", null, model);
            } else if (count <= 1) {
                Logger.sendEvent("deeplink_failed", null, model);
            } else {
                startCheck(model, count - 1);
            }
        }, 1000L);
    }
}

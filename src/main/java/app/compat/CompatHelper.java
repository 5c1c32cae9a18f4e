/*
 * Thin static wrappers, each forwarding one call or field write to a platform API object with no
 * checks of their own. Each must only run on a device level that has that API, for example API 26
 * for NotificationChannel. createInstallChannel creates a high-importance channel under the
 * caller's id with the fixed name csj_install.
 */
package app.compat;

import android.app.ActivityOptions;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.os.IBinder;


public abstract class CompatHelper {

    public static void setLaunchDisplay(ActivityOptions options, int displayId) {
        options.setLaunchDisplayId(displayId);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static void enableBypassDnd(NotificationChannel notificationChannel) {
        notificationChannel.setBypassDnd(true);
    }

    public static NotificationChannel createInstallChannel(String channelId) {
        return new NotificationChannel(channelId,
                "csj_install", NotificationManager.IMPORTANCE_HIGH);
    }

    public static IBinder getJobBinder(android.app.job.JobServiceEngine jobServiceEngine) {
        return jobServiceEngine.getBinder();
    }

    public static void noOp() {}

}

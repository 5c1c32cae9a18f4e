/*
 * Extends the download SDK's notification base and uses its context, id, title and byte counters.
 * Each call to b rebuilds the whole notification and posts it under the download id, so the new
 * one replaces the last and no other state is kept.
 */
package notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * One download's status-bar notification: posts the progress it holds through
 * NotificationManager under the download id.
 */
public final class DownloadNotification extends com.ss.android.socialbase.downloader.notification.b {
    public DownloadNotification(Context context, int id, String title, String extra) {
        super(context, id, title, extra);
    }

    /** Posts, or refreshes, the notification with the current progress. */
    @Override
    public void b(com.ss.android.socialbase.downloader.nr.b error, boolean forceNotify) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating the same channel id again on each call
        // keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
        }
        // Example: curBytes 512 and totalBytes 2048 give 51200 / 2048 = 25. Multiplying before
        // dividing keeps small fractions from rounding to 0, and an unknown total (0 or less)
        // shows 0.
        int percent = totalBytes > 0 ? (int) (curBytes * 100 / totalBytes) : 0;
        manager.notify(id, new NotificationCompat.Builder(context, "download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setProgress(100, percent, false)
                .build());
    }
}

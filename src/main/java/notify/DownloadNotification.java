package notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * One download's status-bar notification: it keeps the progress it is given and posts itself
 * through NotificationManager under the download id.
 */
public final class DownloadNotification extends com.ss.android.socialbase.downloader.notification.b {
    public final Context context;
    public final int id;
    public final String title;
    public final String extra;
    public long curBytes;
    public long totalBytes;
    public int status;

    public DownloadNotification(Context context, int id, String title, String extra) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.extra = extra;
    }

    /** Sets the bytes downloaded so far. */
    public void b(long curBytes) {
        this.curBytes = curBytes;
    }

    /** Sets the total size in bytes. */
    public void iz(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /** Records the download status; with force set the notification is posted at once. */
    public void b(int status, com.ss.android.socialbase.downloader.nr.b error, boolean first, boolean force) {
        this.status = status;
        if (force) {
            b(error, first);
        }
    }

    /** Posts, or refreshes, the notification with the current progress. */
    public void b(com.ss.android.socialbase.downloader.nr.b error, boolean first) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
        }
        int percent = totalBytes > 0 ? (int) (curBytes * 100 / totalBytes) : 0;
        manager.notify(id, new NotificationCompat.Builder(context, "download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setProgress(100, percent, false)
                .build());
    }
}

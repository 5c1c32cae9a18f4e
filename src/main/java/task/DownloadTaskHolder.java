package task;

import android.content.Context;

import com.ss.android.socialbase.downloader.l.qp;

/**
 * A download to resume, with the context to reach the download manager.
 */
public final class DownloadTaskHolder {
    public Context context;
    public qp download;
}

package app.core;

import com.ss.android.socialbase.downloader.l.qp;

/**
 * Receives a download task's events: the download, the error (or null) and the status.
 */
public interface DownloadEventListener {
    void onEvent(qp download, com.ss.android.socialbase.downloader.nr.b error, int status);
}

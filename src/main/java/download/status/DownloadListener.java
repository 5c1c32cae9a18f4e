/*
 * Receives a download's lifecycle events. Start gets the request and a Status, and active, paused,
 * finished, failed and installed each get the DownloadTask, with an int for active and paused.
 */
package download.status;

import task.DownloadTask;

public interface DownloadListener {
    void reset();
    void onInstalled(DownloadTask downloadTask);
    void onDownloadFinished(DownloadTask downloadTask);
    void onDownloadFailed(DownloadTask downloadTask);
    void onDownloadActive(DownloadTask downloadTask, int p);
    void onDownloadPaused(DownloadTask downloadTask, int p);
    void onDownloadStart(DownloadRequest downloadRequest, Status status);
}

/*
 * Receives a download result of type qp together with a String key when a download completes.
 */
package download.callback;

import com.ss.android.socialbase.downloader.l.qp;

public interface DownloadResultCallback {
    void onComplete(qp downloadResult, String key);
}

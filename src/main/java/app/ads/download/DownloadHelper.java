package app.ads.download;

import android.text.format.Formatter;

import com.ss.android.socialbase.downloader.l.qp;

import install.InstallManager;
import linkmodel.ModelBundle;

/**
 * A download task's helper: its ad model and the pause step. The shared instance holds the file
 * provider host used to build install uris.
 */
public final class DownloadHelper {
    private static final DownloadHelper INSTANCE = new DownloadHelper();
    public String hostPolicy;
    public ModelBundle modelBundle;

    public static DownloadHelper getInstance() {
        return INSTANCE;
    }

    /** Bytes as text in the device's units, e.g. "3.15 MB". */
    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(InstallManager.getContext(), bytes);
    }

    /** Pauses the download, waiting for wifi when reserveWifi is set. */
    public void onPause(qp download, boolean reserveWifi) {
        if (download != null) {
            download.reserveWifi = reserveWifi;
            download.yo(-2);
        }
    }
}

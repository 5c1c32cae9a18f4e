/*
 * Copies values read from a qp download into event JSON through AppLinkHelper.putSafe, or into a
 * DownloadItem's downloadId and status fields.
 */
package R;

import com.ss.android.socialbase.downloader.l.qp;

import org.json.JSONObject;

import item.DownloadItem;
import linkhelper.AppLinkHelper;

/**
 * Copies a download's state into event JSON or into its DownloadItem.
 */
public final class JsonFiller {
    public static void fillDownloadInfo(qp download, JSONObject json) {
        AppLinkHelper.putSafe(json, "download_id", download.l());
        AppLinkHelper.putSafe(json, "cur_bytes", download.a());
        AppLinkHelper.putSafe(json, "total_bytes", download.ig());
        AppLinkHelper.putSafe(json, "status", download.yk());
    }

    /**
     * Writes the same four keys as fillDownloadInfo first, then adds package_name and file_path,
     * so install events carry both sets.
     */
    public static void fillInstallInfo(qp download, JSONObject json) {
        fillDownloadInfo(download, json);
        AppLinkHelper.putSafe(json, "package_name", download.y());
        AppLinkHelper.putSafe(json, "file_path", download.u());
    }

    /**
     * Only these two fields change; the item's other fields keep their values.
     */
    public static void updateItem(qp download, DownloadItem item) {
        item.downloadId = download.l();
        item.status = download.yk();
    }
}

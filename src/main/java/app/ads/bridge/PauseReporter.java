package app.ads.bridge;

import com.ss.android.socialbase.downloader.l.qp;

import org.json.JSONObject;

import R.JsonFiller;
import log.Logger;
import taskinfo.DownloadTaskInfo;

public final class PauseReporter {
    /** Logs download_pause for the model, with the download's state when there is one. */
    public static void report(DownloadTaskInfo model, qp download) {
        JSONObject json = new JSONObject();
        if (download != null) {
            JsonFiller.fillDownloadInfo(download, json);
        }
        Logger.sendEvent("download_pause", json, model);
    }
}

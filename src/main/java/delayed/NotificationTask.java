package delayed;

import R.InstallFinishHandler;
import item.DownloadItem;

import org.json.JSONObject;

import java.util.Map;

/**
 * Shows a download's notification once the delay that InstallFinishHandler scheduled has passed.
 * kind tells which schedule posted it (0 refresh, 1 delay, 2 install check) and goes into the
 * show event as ttdownloader_type.
 */
public final class NotificationTask implements Runnable {
    public final InstallFinishHandler handler;
    public final int downloadId;
    public final DownloadItem item;
    public final int kind;

    public NotificationTask(InstallFinishHandler handler, int downloadId, DownloadItem item, int kind) {
        this.handler = handler;
        this.downloadId = downloadId;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject(Map.of("ttdownloader_type", kind));
        InstallFinishHandler.showDownloadNotification(handler, downloadId, item, json);
    }
}

/*
 * Holds one ad download's identity, urls and tracking state as plain public fields that callers
 * read and write directly. An item is built either from a download request, whose model must be a
 * DownloadTaskInfo, or from saved JSON. It serves as its own DownloadEventModel, so events read
 * the id, log extra, package and scene straight from these fields.
 */
package item;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

import download.status.DownloadRequest;
import taskinfo.DownloadTaskInfo;

/**
 * One ad download as the event, pause and install code tracks it.
 */
public final class DownloadItem implements DownloadEventModel {
    public long id;
    public long extraId;
    public int downloadId;
    public String packageName;
    public String downloadUrl;
    public String downloadKey;
    public String openUrl;
    public String logExtra;
    public String label;
    public String tag;
    public String eventTag;
    public int scene;
    public int status;
    public int linkMode;
    public int linkStage;
    public int marketStage;
    public int failStatus;
    public String failMsg;
    public int failedTimes;
    public long timestamp;
    public long startTime;
    public long resumeTime;
    public long pauseTime;
    public long lastClickTime;
    public long installCheckTime;
    public boolean listening;
    public boolean isUpdate;
    public boolean downloadActive;
    public boolean sizePromptShown;
    public boolean percentPromptShown;
    /**
     * Atomic, so a compareAndSet on either flag stays consistent when several threads touch the
     * same item.
     */
    public final AtomicBoolean canceled = new AtomicBoolean();
    public final AtomicBoolean failedFinallySent = new AtomicBoolean();

    /**
     * Leaves every field at its default (0, false or null); fromJson fills the fields it knows
     * afterwards.
     */
    public DownloadItem() {
    }

    /** Takes the ad's id, package, urls and log extra from the model and the scene from the event config. */
    public DownloadItem(DownloadRequest model, DownloadEventModel eventConfig, Object controller, int downloadId) {
        // Throws ClassCastException when the request is not a DownloadTaskInfo.
        DownloadTaskInfo info = (DownloadTaskInfo) model;
        this.id = info.id;
        this.packageName = info.packageName;
        this.downloadUrl = info.url;
        this.logExtra = info.logExtra;
        // A missing deep link leaves openUrl null instead of failing.
        this.openUrl = info.deepLink == null ? null : info.deepLink.openUrl;
        // Only the scene comes from the event config; status, times and flags start at their
        // defaults.
        this.scene = eventConfig.getDownloadScene();
        this.downloadId = downloadId;
    }

    /**
     * Restores only id, download id, package, urls, log extra, scene and status; a missing numeric
     * key reads as 0, and every other field keeps its default.
     */
    public static DownloadItem fromJson(JSONObject json) {
        DownloadItem item = new DownloadItem();
        item.id = json.optLong("id");
        item.downloadId = json.optInt("download_id");
        // The null fallback makes a missing key give null, so these fields match an item built by
        // the other constructor.
        item.packageName = json.optString("package_name", null);
        item.downloadUrl = json.optString("download_url", null);
        item.openUrl = json.optString("open_url", null);
        item.logExtra = json.optString("log_extra", null);
        item.scene = json.optInt("scene");
        item.status = json.optInt("status");
        return item;
    }

    @Override
    public long getAdId() {
        return id;
    }

    @Override
    public String getLogExtra() {
        return logExtra;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getDownloadScene() {
        return scene;
    }
}

package urlcheck;

import org.json.JSONObject;

import item.DownloadEventModel;
import listener.BooleanCallback;
import log.Logger;

/**
 * Logs whether a deep link (kind 8 by url, 6 by package) really opened the app.
 */
public final class UrlCheckTask implements BooleanCallback {
    public final int kind;
    public final JSONObject json;
    public final DownloadEventModel model;

    public UrlCheckTask(int kind, JSONObject json, DownloadEventModel model) {
        this.kind = kind;
        this.json = json;
        this.model = model;
    }

    @Override
    public void onResult(boolean opened) {
        Logger.sendEvent(opened ? "deeplink_success" : "deeplink_failed", json, model);
    }
}

/*
 * Opens the MIUI market for an InstallTask held in download. jumpToMiuiMarket launches the market
 * with a deeplink, logs a compliance event recording the outcome, and on failure falls back to the
 * task's own click handling. rollbackMiuiDownload performs that fallback directly. In both,
 * actionType 1 means performButtonClick, 2 means performDownloadClick, and other values trigger
 * nothing.
 */
package app.ads.bridge;

import R.InstallFinishHandler;
import app.market.MarketLauncher;
import linkmodel.ModelBundle;
import log.Logger;

import org.json.JSONObject;

public final class MiuiMarketDeeplinkHandler {
    public Object download;
    public int actionType;

    /**
     * The task id is logged before the fallback click is retried with true.
     */
    public final void rollbackMiuiDownload() {
        InstallTask download = (InstallTask) this.download;
        int actionType = this.actionType;
        if (actionType != 1) {
            if (actionType != 2)
                return;
            StringBuilder sb = new StringBuilder("miui new get miui deeplink fail: handleDownload id:");
            com.ss.android.socialbase.downloader.f.b.b("u",
                    sb.append(download.id).append(",tryPerformButtonClick:").toString(), null);
            download.performDownloadClick(true);
        } else {
            StringBuilder sb = new StringBuilder("miui new get miui deeplink fail: handleDownload id:");
            com.ss.android.socialbase.downloader.f.b.b("u",
                    sb.append(download.id).append(",tryPerformButtonClick:").toString(), null);
            download.performButtonClick(true);
        }
    }

    public final void jumpToMiuiMarket(String url) {
        int actionType = this.actionType;
        InstallTask download = (InstallTask) this.download;
        // The event's JSON marks that the new market path was used and records the deeplink url.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("download_miui_new_market", 1);
            json.putOpt("download_miui_market_deeplink", url);
            // openMarket reports whether the market was launched. The result picks the logging
            // branch and decides whether a fallback click follows.
            boolean start = MarketLauncher.openMarket(InstallTask.contextOf(download), download.downloadHelper.modelBundle, url, json, actionType);

            // Both branches send the same event name, but the flags are opposite: success sets
            // jump_market_success to 1 and success_result to 0, and failure sets 1 on
            // success_result and 0 on jump_market_success. The inner catch keeps a failed put from
            // stopping the event.
            if (start) {
                json.putOpt("download_miui_jump_market_success", 1);
                ModelBundle model = download.downloadHelper.modelBundle;
                try {
                    json.putOpt("download_miui_market_success_result", 0);
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.v_2.b(e);
                }
                Logger.sendEvent("get_miui_market_compliance_success", json, model);
            } else {
                json.putOpt("download_miui_jump_market_success", 0);
                ModelBundle model = download.downloadHelper.modelBundle;
                try {
                    json.putOpt("download_miui_market_success_result", 1);
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.v_2.b(e);
                }
                Logger.sendEvent("get_miui_market_compliance_success", json, model);
            }
            if (!start) {
                if (actionType == 1) {
                    com.ss.android.socialbase.downloader.f.b.b("u", "miui new rollback fail: handleDownload id:" + download.id + ",tryPerformButtonClick:", null);
                    download.performButtonClick(true);
                } else if (actionType == 2) {
                    com.ss.android.socialbase.downloader.f.b.b("u", "miui new rollback fail: handleDownload id:" + download.id + ",tryPerformButtonClick:", null);
                    download.performDownloadClick(true);
                }
            }
        } catch (Exception e) {
            InstallFinishHandler.reportThrowable(true, e, "generate miui new market param error");
        }
    }
}

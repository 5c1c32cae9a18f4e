/*
 * Decides, per download item, whether to hold back a pause; `kind` picks one of three checks. Kind
 * 0 prompts when the remaining bytes fall within a configured size, and kind 1 when progress
 * exceeds a configured percent. Any other kind swallows a pause that comes too soon after the last
 * click. The size and percent prompts fire at most once per item, through flags on the item, and
 * park the deferred pause in a static field. Returning true means the pause is intercepted.
 */
package ads.pause;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.v_2;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.l.qp;

import org.json.JSONException;
import org.json.JSONObject;

import actions.PauseAction;
import install.InstallManager;
import app.ads.bridge.PauseCancelTask;
import debug.AdDebug;
import downloads.DownloadLookup;
import app.ads.AdActionHandler;
import app.ads.download.DownloadHelper;
import item.DownloadItem;
import linkhelper.AppLinkHelper;
import log.Logger;

/**
 * 下载暂停优化规则检查器，按配置判断是否拦截暂停操作。
 */
public final class PauseOptimiseChecker implements PauseInterceptor {
    /**
     * Each prompt overwrites its slot, so only the latest deferred pause of each kind is kept.
     */
    public static AdActionHandler pendingProgressTask;
    public static PauseAction pendingApkTask;

    public final int kind;

    public PauseOptimiseChecker(int kind){
        this.kind = kind;
    }

    @Override
    public final boolean intercept(DownloadItem item, int position, PauseCancelTask task) {
        switch (kind){
            case 0:
                if (item.sizePromptShown) {
                    return false;
                }
                // The check runs only when the switch reads exactly 1 and the download is active.
                long optimiseSwitch = AppLinkHelper.getSettings(item).b("pause_optimise_apk_size_switch", 0);
                if (optimiseSwitch == 1 && item.downloadActive) {
                    qp downloadInfo;
                    // The download record is looked up by key when there is one, otherwise by URL;
                    // no record means no prompt.
                    if (!TextUtils.isEmpty(item.downloadKey)) {
                        downloadInfo = DownloadLookup.get(InstallManager.getContext()).findByKey(item.downloadKey);
                    } else {
                        downloadInfo = DownloadLookup.get(InstallManager.getContext()).findByUrl(item.downloadUrl);
                    }
                    if (downloadInfo != null) {
                        long curBytes = AdDebug.adjustCurrentBytes(downloadInfo.l(), downloadInfo.a(), downloadInfo.ig());
                        long total = downloadInfo.ig();
                        // The limit is the configured MiB count times 1048576. With the default of
                        // 100, a 500 MB file with 450 MB done has 50 MB left, under 104,857,600
                        // bytes, so the prompt shows.
                        if (curBytes > 0 && total > 0
                                && total - curBytes <= com.ss.android.socialbase.downloader.cd.b.b(item.downloadId)
                                        .b("pause_optimise_apk_size", 100) * 1048576) {
                            pendingApkTask = new PauseAction(5, item, task);
                            TTDelegateActivity.c(item, 8, "该下载任务仅需" + DownloadHelper.formatSize(total - curBytes) + "，即将下载完成，是否继续下载？", "继续", "暂停", "");
                            item.sizePromptShown = true;
                            return true;
                        }
                    }
                }
                return false;
            case 1:
                if (item.percentPromptShown) {
                    return false;
                }
                long percentSwitch = AppLinkHelper.getSettings(item).b("pause_optimise_download_percent_switch", 0);
                if (percentSwitch == 1 && item.downloadActive) {
                    qp downloadInfo;
                    if (!TextUtils.isEmpty(item.downloadKey)) {
                        downloadInfo = DownloadLookup.get(InstallManager.getContext()).findByKey(item.downloadKey);
                    } else {
                        downloadInfo = DownloadLookup.get(InstallManager.getContext()).findByUrl(item.downloadUrl);
                    }
                    if (downloadInfo != null) {
                        long curBytes = downloadInfo.a();
                        long total = downloadInfo.ig();
                        if (curBytes > 0 && total > 0) {
                            // Integer division rounds down: 7,900 of 10,000 bytes gives 79, which
                            // passes the default of 50 after `adjustPercent`. Exactly 50 does not
                            // pass, since the test is strict.
                            long progress = curBytes * 100L / total;
                            progress = AdDebug.adjustPercent(downloadInfo.l(), (int) progress);
                            if (progress > com.ss.android.socialbase.downloader.cd.b.b(item.downloadId)
                                    .b("pause_optimise_download_percent", 50)) {
                                pendingProgressTask = new AdActionHandler(7, item, task);
                                TTDelegateActivity.c(item, 7, "已下载" + progress + "%，即将下载完成，是否继续下载？", "继续", "暂停", "");
                                item.percentPromptShown = true;
                                return true;
                            }
                        }
                    }
                }
                return false;
            default:
                // With the switch on, a pause within the interval (default 300 ms) after
                // `lastClickTime` is swallowed and logged. For example, a click 120 ms later is
                // blocked.
                if (com.ss.android.socialbase.downloader.cd.b.b(item.downloadId)
                        .b("pause_optimise_mistake_click_interval_switch", 0) == 1) {
                    long interval = item.lastClickTime;
                    if (System.currentTimeMillis() - interval <= com.ss.android.socialbase.downloader.cd.b.b(item.downloadId)
                            .b("pause_optimise_mistake_click_interval", 300)) {
                        JSONObject extra = new JSONObject();
                        try {
                            extra.putOpt("pause_optimise_type", "mistake_click");
                        } catch (JSONException e) {
                            // A JSON failure is only logged; the event is still sent and the pause
                            // is still intercepted.
                            v_2.b(e);
                        }
                        Logger.sendEvent("pause_optimise", extra, item);
                        return true;
                    }
                }
                return false;
        }
    }
}

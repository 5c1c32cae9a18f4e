/*
 * Pauses an InstallTask. The two kinds differ only in which event is logged when the pause is
 * cancelled: kind 0 sends cancel_pause_reserve_wifi_cancel_on_wifi, and any other kind sends a
 * tagged pause_reserve_wifi_cancel_on_wifi. Missing download info is first refetched by id, then
 * the helper is told of the pause. If the cancel condition then holds, the pause stops there.
 * Otherwise it is reported, the item's pauseTime is stamped and the task's handlePause runs.
 */
package app.ads.bridge;

import item.DownloadItem;
import install.InstallManager;
import log.Logger;

import com.ss.android.socialbase.downloader.l.qp;

public final class PauseCancelTask {
    public final int kind;
    public final InstallTask task;
    /**
     * Used both to refetch missing download info and as the first argument to handlePause.
     */
    public final int downloadId;
    public final boolean reserveWifi;
    /**
     * The item attached to the logged cancel event. The item that receives pauseTime is the one
     * passed to execute.
     */
    public final DownloadItem info;
    public final int reason;

    public PauseCancelTask(InstallTask task, int downloadId, boolean reserveWifi, DownloadItem info, int reason, int kind) {
        this.kind = kind;
        this.task = task;
        this.downloadId = downloadId;
        this.reserveWifi = reserveWifi;
        this.info = info;
        this.reason = reason;
    }

    /**
     * item must be non-null when the pause goes ahead, since its pauseTime is set then.
     */
    public final void execute(DownloadItem item) {
        InstallTask task;
        qp downloader;
        int id;
        switch (kind) {
            case 0:
                task = this.task;
                downloader = task.downloadInfo;
                id = downloadId;
                // Download info is refetched only when it is null and the fix_handle_pause switch
                // is on. Otherwise onPause may receive null.
                if (downloader == null && com.ss.android.socialbase.downloader.cd.b.qp().b("fix_handle_pause")) {
                    task.downloadInfo = com.ss.android.socialbase.downloader.downloader.l.iz(InstallManager.getContext()).am(id);
                }
                task.downloadHelper.onPause(task.downloadInfo, reserveWifi);
                // When the info exists and both f_2.iz and vr() are true, lm() is called and break
                // leaves the switch. No pause report, pauseTime or handlePause follows.
                if (task.downloadInfo != null && com.ss.android.socialbase.downloader.jc.f_2.iz(InstallManager.getContext()) && task.downloadInfo.vr()) {
                    task.downloadInfo.lm();
                    Logger.sendEvent("cancel_pause_reserve_wifi_cancel_on_wifi", null, info);
                    break;
                }
                PauseReporter.report(task.downloadState, task.downloadInfo);
                // Wall-clock time in milliseconds, set before handlePause runs.
                item.pauseTime = System.currentTimeMillis();
                task.handlePause(id, reason);
                return;
            default:
                task = this.task;
                downloader = task.downloadInfo;
                id = downloadId;
                // Same steps as kind 0; only the logged cancel event differs.
                if (downloader == null && com.ss.android.socialbase.downloader.cd.b.qp().b("fix_handle_pause")) {
                    task.downloadInfo = com.ss.android.socialbase.downloader.downloader.l.iz(InstallManager.getContext()).am(id);
                }
                task.downloadHelper.onPause(task.downloadInfo, reserveWifi);
                if (task.downloadInfo != null && com.ss.android.socialbase.downloader.jc.f_2.iz(InstallManager.getContext()) && task.downloadInfo.vr()) {
                    task.downloadInfo.lm();
                    Logger.sendTaggedEvent(null, "pause_reserve_wifi_cancel_on_wifi", null, info);
                    break;
                }
                PauseReporter.report(task.downloadState, task.downloadInfo);
                item.pauseTime = System.currentTimeMillis();
                task.handlePause(id, reason);
        }
    }
}

package actions;

import app.ads.bridge.PauseCancelTask;
import item.DownloadItem;

/**
 * The pause held back by the size prompt (PauseOptimiseChecker.pendingApkTask): the item and the
 * task that pauses it if the user still wants to.
 */
public final class PauseAction {
    public final int kind;
    public final DownloadItem item;
    public final PauseCancelTask task;

    public PauseAction(int kind, DownloadItem item, PauseCancelTask task) {
        this.kind = kind;
        this.item = item;
        this.task = task;
    }
}

package tasks;

import R.InstallFinishHandler;
import item.DownloadItem;

/**
 * Polls on a pool thread until the download's app is installed or the polls run out.
 */
public final class InstallCheckTask implements Runnable {
    public final int kind;
    public final InstallFinishHandler handler;
    public final DownloadItem item;

    public InstallCheckTask(int kind, InstallFinishHandler handler, DownloadItem item) {
        this.kind = kind;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void run() {
        InstallFinishHandler.tryListenInstallFinish(handler, item);
    }
}

/*
 * A Runnable whose kind picks the work. Kind 0 tells every DownloadListener of the task that it
 * was installed, passing the task's info. Any other kind has InstallManager show a type-13 user
 * notification with a fixed text for the task's download state.
 */
package app.ads.bridge;

import base.MapUtils;
import download.status.DownloadListener;
import install.InstallManager;

import java.util.Iterator;

public final class DownloadFinishRunnable implements Runnable {
    public final int kind;
    public final InstallTask task;

    public DownloadFinishRunnable(InstallTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        InstallTask task;
        switch (this.kind) {
            case 0:
                task = this.task;
                // Listeners are walked through the list that MapUtils.toList builds from the
                // task's listener map.
                Iterator it = MapUtils.toList(task.listeners).iterator();
                while (it.hasNext()) {
                    ((DownloadListener) it.next()).onInstalled(task.getInfo());
                }
                return;

            default:
                InstallManager.getInstance().notifyUser(13, InstallManager.getContext(), this.task.downloadState, "已恢复下载", null, 0);
        }
    }
}

/*
 * Goes once over a collection of download items and tests each with ToolUtils.isInstalled. The
 * package of each installed one is reported to AppInstallTracker.
 */
package tasks;

import java.util.Collection;

import R.AppInstallTracker;
import R.InstallFinishHandler;
import item.DownloadItem;
import util.ToolUtils;

/**
 * Checks a batch of downloads once: each one found installed is reported to AppInstallTracker.
 */
public final class CollectionTask implements Runnable {
    public final int kind;
    public final InstallFinishHandler handler;
    public final Collection<?> items;

    public CollectionTask(int kind, InstallFinishHandler handler, Collection<?> items) {
        this.kind = kind;
        this.handler = handler;
        this.items = items;
    }

    @Override
    public void run() {
        for (Object o : items) {
            // Every element must be a DownloadItem; any other type throws ClassCastException and
            // stops the rest of the batch.
            DownloadItem item = (DownloadItem) o;
            if (ToolUtils.isInstalled(item)) {
                AppInstallTracker.getInstance().onAppInstalled(item.packageName);
            }
        }
    }
}

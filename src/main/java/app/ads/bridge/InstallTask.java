/*
 * Tracks one download. start and deleteDownload pass the l() value of downloadInfo to
 * l.iz(context), and the pause, finish, install and delete handlers call every DownloadListener in
 * listeners, each given the shared info DownloadTask. run() is posted after an install attempt: it
 * looks up the DownloadItem for downloadInfo and, only when installResult is 1 and an item is
 * found, passes it to InstallHandlerHolder.handler.startInstallFinishCheck. Because listeners is a
 * ConcurrentHashMap, its loops do not throw if listeners are added or removed during a callback.
 */
package app.ads.bridge;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.l;
import com.ss.android.socialbase.downloader.l.qp;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.download.DownloadHelper;
import download.status.DownloadListener;
import downloads.DownloadManagerHolder;
import install.InstallManager;
import item.DownloadItem;
import model.InstallHandlerHolder;
import task.DownloadTask;
import taskinfo.DownloadTaskInfo;

/**
 * One ad download and its listeners: starts, pauses and deletes it and tells the listeners. Run
 * after an install attempt, it starts the install-finish check when the install was started.
 */
public final class InstallTask implements Runnable {
    public long id;
    public Context context;
    public qp downloadInfo;
    public int installResult;
    public DownloadTaskInfo downloadState;
    public DownloadHelper downloadHelper = new DownloadHelper();
    /**
     * Listeners keyed by Integer; a put with an existing key replaces the earlier listener.
     */
    public final ConcurrentHashMap<Integer, DownloadListener> listeners = new ConcurrentHashMap<>();
    public final DownloadTask info = new DownloadTask();
    public final State status = new State();

    public static final class State {
        public final AtomicBoolean stopped = new AtomicBoolean();
    }

    public InstallTask(Context context, qp downloadInfo, int installResult) {
        this.context = context;
        this.downloadInfo = downloadInfo;
        this.installResult = installResult;
    }

    /**
     * Falls back to InstallManager.getContext() when the task was built with a null context.
     */
    public static Context contextOf(InstallTask task) {
        return task.context != null ? task.context : InstallManager.getContext();
    }

    public DownloadTask getInfo() {
        return info;
    }

    /** Starts, or resumes, the download. */
    public void start(boolean byUser, boolean fromButton) {
        // With no downloadInfo, the call to l.iz is skipped.
        if (downloadInfo != null) {
            l.iz(contextOf(this)).qp(downloadInfo.l());
        }
    }

    /**
     * Differs from performDownloadClick only in the fromButton value passed to start.
     */
    public void performButtonClick(boolean byUser) {
        start(byUser, true);
    }

    public void performDownloadClick(boolean byUser) {
        start(byUser, false);
    }

    /**
     * Every listener receives the same info object and the given percent.
     */
    public void handlePause(int downloadId, int percent) {
        for (DownloadListener listener : listeners.values()) {
            listener.onDownloadPaused(info, percent);
        }
    }

    /**
     * Listeners are reset even when there is no downloadInfo to delete.
     */
    public void deleteDownload(boolean byUser) {
        if (downloadInfo != null) {
            l.iz(contextOf(this)).vt(downloadInfo.l());
        }
        for (DownloadListener listener : listeners.values()) {
            listener.reset();
        }
    }

    public void finishDownload(boolean success) {
        for (DownloadListener listener : listeners.values()) {
            if (success) {
                listener.onDownloadFinished(info);
            } else {
                listener.onDownloadFailed(info);
            }
        }
    }

    /**
     * A failed install goes to onDownloadFailed, the same callback as a failed download, so
     * listeners cannot tell the two apart by callback.
     */
    public void finishInstall(boolean success) {
        for (DownloadListener listener : listeners.values()) {
            if (success) {
                listener.onInstalled(info);
            } else {
                listener.onDownloadFailed(info);
            }
        }
    }

    /** installResult 1 means the installer was opened. */
    @Override
    public void run() {
        // A null item skips the install-finish check, as does any installResult other than 1.
        DownloadItem item = DownloadManagerHolder.instance.findItem(downloadInfo);
        if (installResult == 1 && item != null) {
            InstallHandlerHolder.handler.startInstallFinishCheck(item);
        }
    }
}

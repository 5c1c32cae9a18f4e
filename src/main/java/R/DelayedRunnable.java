package R;

import base.DownloadEntry;
import download.status.DownloadListener;

/**
 * Posted on the main thread; kind 3 (a download was cancelled) resets every entry's listeners.
 */
public final class DelayedRunnable implements Runnable {
    public final MainThread main;
    public final int kind;

    public DelayedRunnable(MainThread main, int kind) {
        this.main = main;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            for (DownloadEntry entry : main.entries.values()) {
                for (Object listener : entry.listeners.values()) {
                    ((DownloadListener) listener).reset();
                }
            }
        }
    }
}

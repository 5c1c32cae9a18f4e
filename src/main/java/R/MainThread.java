package R;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import base.DownloadEntry;

/**
 * The main-thread handler and the download entries, by download key, whose listeners it updates.
 */
public final class MainThread {
    private static final MainThread INSTANCE = new MainThread();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ConcurrentHashMap<String, DownloadEntry> entries = new ConcurrentHashMap<>();

    public static MainThread get() {
        return INSTANCE;
    }

    public DownloadEntry getEntry(String key) {
        return entries.get(key);
    }
}

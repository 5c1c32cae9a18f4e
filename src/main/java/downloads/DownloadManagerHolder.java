/*
 * A single shared map from ad id to DownloadItem. Lookups by download or by package name scan
 * every value and return the first match, or null.
 */
package downloads;

import com.ss.android.socialbase.downloader.l.qp;

import java.util.concurrent.ConcurrentHashMap;

import item.DownloadItem;

/**
 * The ad downloads known to the app, by ad id.
 */
public final class DownloadManagerHolder {
    public static final DownloadManagerHolder instance = new DownloadManagerHolder();
    public final ConcurrentHashMap<Long, DownloadItem> items = new ConcurrentHashMap<>();

    public DownloadItem getById(long id) {
        return items.get(id);
    }

    /** The item of this download (same download id), or null. */
    public DownloadItem findItem(qp download) {
        if (download == null) {
            return null;
        }
        // ConcurrentHashMap iteration has no fixed order, so if two items shared a download id,
        // either one could be returned.
        for (DownloadItem item : items.values()) {
            if (item.downloadId == download.l()) {
                return item;
            }
        }
        return null;
    }

    public DownloadItem getByPackage(String packageName) {
        for (DownloadItem item : items.values()) {
            if (packageName != null && packageName.equals(item.packageName)) {
                return item;
            }
        }
        return null;
    }

    public void save(DownloadItem item) {
        // Puts the item under item.id, replacing any earlier item with the same id.
        items.put(item.id, item);
    }
}

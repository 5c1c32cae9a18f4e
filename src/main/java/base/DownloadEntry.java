package base;

import com.ss.android.socialbase.downloader.l.qp;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One download key's listeners (by id) and its download.
 */
public final class DownloadEntry {
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public qp downloadHandler;
}

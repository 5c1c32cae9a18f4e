/*
 * Both lookups share find, which walks the downloads returned for the APK MIME type. It returns
 * the first whose extra under the given name equals the value, or null.
 */
package downloads;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.l;
import com.ss.android.socialbase.downloader.l.qp;

/**
 * Finds an APK download by the key or url kept in its extras.
 */
public final class DownloadLookup {
    public final Context context;

    public DownloadLookup(Context context) {
        this.context = context;
    }

    public static DownloadLookup get(Context context) {
        return new DownloadLookup(context);
    }

    public qp findByKey(String key) {
        return find("key", key);
    }

    public qp findByUrl(String url) {
        return find("url", url);
    }

    private qp find(String extra, String value) {
        for (qp download : l.iz(context).qp("application/vnd.android.package-archive")) {
            // A null value never matches, so a missing key or url gives null rather than a
            // download.
            if (value != null && value.equals(download.u(extra))) {
                return download;
            }
        }
        return null;
    }
}

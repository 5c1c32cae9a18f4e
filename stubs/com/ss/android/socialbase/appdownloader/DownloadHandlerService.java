// Stand-in for the download SDK's download handler service; the stand-in runs no download service.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.am.qp;
import com.ss.android.socialbase.downloader.downloader.kc;

public class DownloadHandlerService {
    /**
     * Hands a download that waits for Wi-Fi over to the service when its notification is removed.
     * Without a service there is nothing to hand over.
     */
    public static void a(Context context, com.ss.android.socialbase.downloader.l.qp info, qp reserveWifiListener, kc clickHandler) {
    }
}

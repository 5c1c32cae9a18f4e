// Stand-in for the download SDK's download notification item (obfuscated name notification.b):
// holds what the notification shows; the stand-in posts nothing to the system.
package com.ss.android.socialbase.downloader.notification;

import android.content.Context;

public class b {
    public final Context context;
    public final int id;
    public final String title, extra;
    public long curBytes, totalBytes;
    public int status;

    public b(Context context, int id, String title, String extra) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.extra = extra;
    }

    public void b(long curBytes) {
        this.curBytes = curBytes;
    }

    public void iz(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void b(int status, com.ss.android.socialbase.downloader.nr.b error, boolean forceUpdate, boolean forceNotify) {
        this.status = status;
    }

    /** Shows the current state; nothing is posted by the stand-in. */
    public void b(com.ss.android.socialbase.downloader.nr.b error, boolean forceNotify) {
    }
}

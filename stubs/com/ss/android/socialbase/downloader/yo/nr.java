// Stand-in for the download SDK's notification download listener (obfuscated name yo.nr): the
// SDK's base keeps the notification in step with each download state; the stand-in posts nothing.
package com.ss.android.socialbase.downloader.yo;

import com.ss.android.socialbase.downloader.l.qp;

public abstract class nr {
    /** The download finished. */
    public void nr(qp info) {
    }

    // Other state changes of the download.
    public void iz(qp info) {
    }

    public void qp(qp info) {
    }

    public void yo(qp info) {
    }

    public void b(qp info) {
    }

    /** The download failed. */
    public void b(qp info, com.ss.android.socialbase.downloader.nr.b error) {
    }

    /** The notification item for this download. */
    public abstract com.ss.android.socialbase.downloader.notification.b b();
}

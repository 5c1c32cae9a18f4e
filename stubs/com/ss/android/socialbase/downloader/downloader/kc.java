// Stand-in for the download SDK's notification click handler (obfuscated name downloader.kc): asked
// what to do when a download's notification is clicked or removed; true means it was handled.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.l.qp;

public interface kc {
    /** The notification was removed. */
    boolean b(qp info);

    /** The notification was clicked while the download runs. */
    boolean iz(qp info);

    /** The notification of a finished download was clicked. */
    boolean qp(qp info);
}

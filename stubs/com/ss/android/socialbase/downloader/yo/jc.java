// Stand-in for the download SDK's download event listener (obfuscated name yo.jc).
package com.ss.android.socialbase.downloader.yo;

import com.ss.android.socialbase.downloader.l.qp;

public interface jc {
    void b(qp info, com.ss.android.socialbase.downloader.nr.b error, int status);
}

// Stand-in for the download SDK's reserve-Wi-Fi listener (obfuscated name am.qp): told when a
// download's wait-for-Wi-Fi state changes.
package com.ss.android.socialbase.downloader.am;

public interface qp {
    void b(com.ss.android.socialbase.downloader.l.qp info, int status, int source);
}

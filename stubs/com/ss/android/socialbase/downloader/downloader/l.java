// Stand-in for the download SDK's download manager (obfuscated name downloader.l): looks downloads
// up by id or MIME type. The stand-in downloads nothing, so lookups answer null or empty.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.l.qp;
import com.ss.android.socialbase.downloader.yo.m_2;

import java.util.Collections;
import java.util.List;

public final class l {
    private static final l INSTANCE = new l();

    public static l iz(Context context) {
        return INSTANCE;
    }

    /** The download with this id. */
    public qp am(int id) {
        return null;
    }

    /** The notification click handler registered for the download. */
    public kc k(int id) {
        return null;
    }

    /** The install parameters kept for the download. */
    public m_2 v(int id) {
        return null;
    }

    /** All downloads of this MIME type. */
    public List<qp> qp(String mimeType) {
        return Collections.emptyList();
    }

    /** Finished downloads of this MIME type. */
    public List<qp> iz(String mimeType) {
        return Collections.emptyList();
    }

    /** Resumes the download; there is none to resume. */
    public void qp(int id) {
    }

    /** Clears the download's record; there is none to clear. */
    public void vt(int id) {
    }
}

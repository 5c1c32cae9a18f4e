// Stand-in for the download SDK's logger (obfuscated name f.b): writes to the Android log.
package com.ss.android.socialbase.downloader.f;

import android.util.Log;

public final class b {
    public static void iz(String tag, String message) {
        Log.i("TTDownloader-" + tag, message);
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e("TTDownloader-" + tag, message, error);
    }
}

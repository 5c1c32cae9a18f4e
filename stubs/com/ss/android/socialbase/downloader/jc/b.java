// Stand-in for the download SDK's feature flags (obfuscated name jc.b): bit switches; the stand-in
// sets none.
package com.ss.android.socialbase.downloader.jc;

public final class b {
    public static boolean b(int flag) {
        return false;
    }
}

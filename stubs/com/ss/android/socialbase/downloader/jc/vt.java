// Stand-in for the download SDK's component check (obfuscated name jc.vt).
package com.ss.android.socialbase.downloader.jc;

import android.content.Context;
import android.content.Intent;

public final class vt {
    /** True when the package declares the named service. */
    public static boolean b(Context context, String packageName, String serviceClass) {
        if (context == null) return false;
        try {
            return context.getPackageManager().resolveService(new Intent().setClassName(packageName, serviceClass), 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}

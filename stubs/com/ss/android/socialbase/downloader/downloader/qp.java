// Stand-in for the download SDK's global holder (obfuscated name downloader.qp): its context and
// the executor its background work runs on.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import install.InstallManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class qp {
    private static ExecutorService executor;

    /** The application context the SDK was set up with. */
    public static Context nt() {
        return InstallManager.getContext();
    }

    /** Executor for install work. */
    public static synchronized ExecutorService g() {
        if (executor == null) executor = Executors.newCachedThreadPool();
        return executor;
    }

    /** Executor for loading icons; the same one. */
    public static ExecutorService v() {
        return g();
    }

    /** The monitor that errors are reported to; none is set. */
    public static Object f() {
        return null;
    }
}

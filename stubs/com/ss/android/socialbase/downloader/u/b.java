// Stand-in for the download SDK's named thread factory (obfuscated name u.b).
package com.ss.android.socialbase.downloader.u;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class b implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public b(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, name + "-" + count.incrementAndGet());
    }
}

// Stand-in for the download SDK's notification manager (obfuscated name notification.iz): keeps the
// notification items by download id.
package com.ss.android.socialbase.downloader.notification;

import java.util.concurrent.ConcurrentHashMap;

public final class iz {
    private static final iz INSTANCE = new iz();
    private final ConcurrentHashMap<Integer, b> items = new ConcurrentHashMap<>();

    public static iz b() {
        return INSTANCE;
    }

    public void b(b item) {
        items.put(item.id, item);
    }

    /** The item for the download, or null. */
    public b nr(int id) {
        return items.get(id);
    }

    /** Cancels the download's notification. */
    public void f(int id) {
        items.remove(id);
    }
}

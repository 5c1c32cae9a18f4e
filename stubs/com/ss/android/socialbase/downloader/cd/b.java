// Stand-in for the download SDK's settings (obfuscated name cd.b): global and per-download
// switches read by key. Nothing is stored in the stand-in, so every read answers its default.
package com.ss.android.socialbase.downloader.cd;

import com.ss.android.socialbase.downloader.l.qp;

import org.json.JSONObject;

public final class b {
    private static final b GLOBAL = new b(new JSONObject());
    private final JSONObject values;

    private b(JSONObject values) {
        this.values = values;
    }

    /** The global settings. */
    public static b qp() {
        return GLOBAL;
    }

    /** Settings of one download; with none stored for it, the global ones. */
    public static b b(int downloadId) {
        return GLOBAL;
    }

    public static b b(qp info) {
        return info == null ? GLOBAL : b(info.l());
    }

    public int b(String key, int defaultValue) {
        return values.optInt(key, defaultValue);
    }

    public long b(String key, long defaultValue) {
        return values.optLong(key, defaultValue);
    }

    /** A switch; off unless stored. */
    public boolean b(String key) {
        return values.optBoolean(key, false);
    }

    /** An int setting; 0 unless stored. */
    public int iz(String key) {
        return values.optInt(key, 0);
    }
}

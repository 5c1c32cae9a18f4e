// Stand-in for the download SDK's download info (obfuscated name l.qp): holds one download's fields,
// read through the SDK's accessor names.
package com.ss.android.socialbase.downloader.l;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class qp {
    public int id;
    public String title, name, savePath, tempName, tempPath, mimeType, extra, packageName, iconUrl;
    public long curBytes, totalBytes;
    /** Download status; -2 paused, -4 failed. */
    public int status;
    public boolean showNotification, hideNotification, autoInstall, installHandled, reinstall, needsCheck, reserveWifi;
    public final Map<String, Object> extras = new HashMap<>();

    public int l() { return id; }
    public String k() { return title; }
    public String am() { return name; }
    public String g() { return savePath; }
    public String cd() { return tempName; }
    public String v() { return tempPath; }
    /** Full path of the saved file. */
    public String u() { return savePath + File.separator + name; }
    /** An extra value as text, or null. */
    public String u(String key) {
        Object value = extras.get(key);
        return value == null ? null : String.valueOf(value);
    }
    public Map<String, Object> ex() { return extras; }
    public String vk() { return mimeType; }
    public String fm() { return extra; }
    public String y() { return packageName; }
    public String fg() { return iconUrl; }
    public long a() { return curBytes; }
    public long ig() { return totalBytes; }
    public int yk() { return status; }
    /** The status reported to events; the stand-in keeps one status. */
    public int ma() { return status; }
    public void yo(int status) { this.status = status; }
    public boolean d() { return showNotification; }
    public boolean hn() { return hideNotification; }
    public boolean xf() { return autoInstall; }
    public boolean m() { return installHandled; }
    public boolean yv() { return reinstall; }
    public boolean qz() { return needsCheck; }
    /** Paused until Wi-Fi is back. */
    public boolean vr() { return reserveWifi; }
    /** Stops waiting for Wi-Fi. */
    public void lm() { reserveWifi = false; }
}

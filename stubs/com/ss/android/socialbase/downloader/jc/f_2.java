// Stand-in for the download SDK's helpers (obfuscated name jc.f_2): download folder, name hashing,
// value and network checks.
package com.ss.android.socialbase.downloader.jc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.l.qp;

import java.security.MessageDigest;

public final class f_2 {
    /** The public download folder. */
    public static String nr() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /** MD5 of the text as lower-case hex; null for empty text. */
    public static String nr(String text) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Text handed to Base64 decoding; the stand-in passes it unchanged. */
    public static String b(String text) {
        return text;
    }

    /** A Boolean, or a "true"/"false" text, else the default. */
    public static boolean b(Object value, boolean defaultValue) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof String) return Boolean.parseBoolean((String) value);
        return defaultValue;
    }

    /** True when the active network is Wi-Fi. */
    public static boolean iz(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Follow-up check of a download's file; the stand-in keeps no files to check. */
    public static void iz(qp info) {
    }
}

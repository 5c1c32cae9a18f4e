package log;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

import app.ads.AdSdkUtils;

/**
 * App log lines, the download SDK's analytics events (written to the log only) and small device
 * checks. preferences caches the app's preferences file whenever a caller opens it.
 */
public abstract class Logger {
    private static final String TAG = "Logger";
    public static boolean logEnabled;
    public static SharedPreferences preferences;
    public static String romVersion;

    /** Outcome of an upload; code 0 means the server took it. */
    public static final class UploadResult {
        public int code;
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Crash logs are not sent anywhere from this app; the call is logged and answers -1, so the
     * caller keeps its local file.
     */
    public static UploadResult upload(String url, String body, boolean encrypt) {
        Log.i(TAG, "upload skipped: " + url + " (" + (body == null ? 0 : body.length()) + " chars)");
        UploadResult result = new UploadResult();
        result.code = -1;
        return result;
    }

    /** An analytics event of the download SDK; tag defaults to "embeded_ad". */
    public static void sendEvent(String tag, String label, JSONObject json, Object model) {
        Log.i(TAG, "event " + (tag == null ? "embeded_ad" : tag) + "/" + label + " " + (json == null ? "{}" : json));
    }

    public static void sendEvent(String label, JSONObject json, Object model) {
        sendEvent(null, label, json, model);
    }

    public static void onEvent(String tag, String label, JSONObject json, Object model) {
        sendEvent(tag, label, json, model);
    }

    public static void logEventDetail(String tag, String label, JSONObject json, Object model) {
        sendEvent(tag, label, json, model);
    }

    public static void sendTaggedEvent(String tag, String label, JSONObject json, Object model) {
        sendEvent(tag, label, json, model);
    }

    public static void event(String label, JSONObject json, Object model) {
        sendEvent(null, label, json, model);
    }

    public static void logEvent(String label, JSONObject json, Object model) {
        sendEvent(null, label, json, model);
    }

    public static void sendSimpleEvent(String label, JSONObject json, Object model) {
        sendEvent(null, label, json, model);
    }

    /** mode 0 is a click sent on open, 2 a click sent after the app opened. */
    public static void sendClickEvent(long id, int mode) {
        Log.i(TAG, "click id=" + id + " mode=" + mode);
    }

    /** type 1 is a download, 2 an install. */
    public static void reportResult(long id, boolean success, int type) {
        Log.i(TAG, "result id=" + id + " success=" + success + " type=" + type);
    }

    public static void reportSuccess(long id, int type) {
        reportResult(id, true, type);
    }

    public static void reportError(Object download, Object error) {
        Log.w(TAG, "error " + error + " for " + download);
    }

    public static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return isBrand("OPPO");
    }

    /** Reads the MIUI version name, such as "V11"; empty elsewhere. */
    public static void loadRomVersion() {
        romVersion = AdSdkUtils.getSystemProperty("ro.miui.ui.version.name");
    }
}

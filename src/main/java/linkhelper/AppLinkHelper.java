package linkhelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import install.InstallManager;
import item.DownloadEventModel;
import item.DownloadItem;
import linkmodel.ModelBundle;
import linkmodel.OpenResult;
import log.Logger;

/**
 * Opens an ad's app by deep link url, by package or in the market, and fills event json.
 */
public abstract class AppLinkHelper {

    /** A failed put is skipped. */
    public static void putSafe(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void fillModelInfo(JSONObject json, DownloadEventModel model) {
        putSafe(json, "ad_id", model.getAdId());
        putSafe(json, "log_extra", model.getLogExtra());
        putSafe(json, "package_name", model.getPackageName());
    }

    /** The download SDK's settings for this item's download. */
    public static com.ss.android.socialbase.downloader.cd.b getSettings(DownloadItem item) {
        return com.ss.android.socialbase.downloader.cd.b.b(item.downloadId);
    }

    /** 1 when the url opened, else 2. */
    public static OpenResult openByUrl(String url, DownloadEventModel model) {
        if (TextUtils.isEmpty(url)) {
            return new OpenResult(2, 1);
        }
        return start(InstallManager.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 1, 2);
    }

    /** 3 when the installed app opened, else 4. */
    public static OpenResult openByPackage(Context context, String packageName, DownloadEventModel model) {
        Intent intent = context == null || TextUtils.isEmpty(packageName) ? null
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return new OpenResult(4, 1);
        }
        return start(context, intent, 3, 4);
    }

    /** Opens the market page; 5 when it opened, else 6. */
    public static OpenResult buildMarketIntent(Context context, Uri uri) {
        return start(context, new Intent(Intent.ACTION_VIEW, uri), 5, 6);
    }

    /** Logs that the market details page was used instead: code says why, type which open it was. */
    public static void reportResult(ModelBundle model, JSONObject json, int code, int type, String url) {
        putSafe(json, "error_code", code);
        putSafe(json, "ttdownloader_type", type);
        putSafe(json, "open_url", url);
        Logger.onEvent(null, "market_backup", json, model);
    }

    private static OpenResult start(Context context, Intent intent, int opened, int failed) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return new OpenResult(opened);
        } catch (Exception e) {
            return new OpenResult(failed, 2);
        }
    }
}

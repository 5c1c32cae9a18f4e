/*
 * Static helpers: log and track write to the Android log under the AdDebug tag, and showPoints
 * sends an asynchronous points request. The rest are small lookups or values passed straight
 * through.
 */
package debug;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import com.beldeno.finances.network.model.response.tarot.TarotUserInfoResp;

import java.io.File;
import java.lang.reflect.Field;

import ads.pause.AdCallback;
import androidx.fragment.app.FragmentActivity;
import app.config.AppConfig;
import app.network.ApiRequestCallback;
import app.support.DeviceUuid;
import okhttp3.HttpUrl;
import okhttp3.Request;
import tarot.TarotApiClient;

/**
 * Ad logging and the points lookup shared by the pages.
 */
public abstract class AdDebug {
    public static boolean otherChannel;
    public static Field versionNameField;
    public static Field versionCodeField;

    public static void log(String msg) {
        Log.d("AdDebug", msg);
    }

    public static void track(String event) {
        Log.i("AdDebug", event);
    }

    /**
     * Asks the backend for this device's points and shows them in textView when they arrive.
     */
    public static void showPoints(FragmentActivity activity, TextView textView) {
        // Without an activity there is nothing to build the client from or read the device uuid
        // from, so the request is skipped.
        if (activity == null) {
            return;
        }
        TarotApiClient client = new TarotApiClient(activity);
        // The GET url carries AppConfig.secondaryAppName as appinfoId and this device's uuid as
        // userId.
        HttpUrl url = HttpUrl.parse(TarotApiClient.userInfoUrl).newBuilder()
                .addQueryParameter("appinfoId", AppConfig.secondaryAppName)
                .addQueryParameter("userId", DeviceUuid.getUuid(activity)).build();
        Request request = new Request.Builder().url(url).get().build();
        // enqueue returns at once, and the response is handled later by ApiRequestCallback, which
        // is given the AdCallback wrapping textView and the TarotUserInfoResp class.
        client.httpClient.newCall(request).enqueue(new ApiRequestCallback(client, new AdCallback(textView, 2), TarotUserInfoResp.class, 0));
    }

    public static void closeDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static Class getBuildConfigClass(Context context) {
        try {
            // Builds the class name from the package name plus ".BuildConfig" and returns null
            // when no such class can be loaded.
            return Class.forName(context.getPackageName() + ".BuildConfig");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static Uri buildUri(int id, Object params, Context context, String hostPolicy, File file) {
        // Every argument except file is ignored, and the result is a file Uri of that file.
        return Uri.fromFile(file);
    }

    public static int adjustPercent(int id, int percent) {
        return percent;
    }

    public static long adjustCurrentBytes(int id, long currentBytes, long totalBytes) {
        return currentBytes;
    }
}

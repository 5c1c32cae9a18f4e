/*
 * Implements download, reward, dialog and task callbacks in one class, using an int kind fixed at
 * construction and two untyped slots, payload and target, whose types depend on the callback
 * invoked. Each callback casts the slots to the types it expects. kind selects the branch only in
 * onForegroundChanged, onResponseReceived and onRequestError. Kind 6 parses compliance package
 * info into a cache, and other kinds open a market or deeplink target and report the outcome. The
 * no-argument constructor builds two ConcurrentHashMaps, mapping url to apk name (payload) and url
 * to cached key or path (target), which extractApkName, buildAndCacheKey and resolveCachedPath
 * share. Slots that do not match the callback fail with ClassCastException.
 */
package app.ads;

import reward.RewardCallback;

import action.DownloadAction;

import app.support.TarotInfoCallback;

import R.InstallFinishHandler;

import install.InstallManager;
import app.ads.bridge.PauseCancelTask;

import dialog.ApkCallback;
import dialog.OptimiseManager;

import compliance.ComplianceCache;
import compliance.ComplianceParams;
import compliance.ComplianceRegistry;
import tracking.EventTracker;
import common.ExtraData;
import gdt.SplashHost;

import linkmodel.OpenResult;
import model.ComplianceInfo;
import linkmodel.ModelBundle;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.component.utils.v_2;
import com.hjq.toast.Toaster;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.jc.f_2;
import com.beldeno.finances.app.App;
import com.beldeno.finances.network.model.response.tarot.TarotUserInfoResp;

import market.MarketContext;

import taskinfo.DownloadTaskInfo;

import item.DownloadCallbackHolder;
import item.DownloadItem;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;
import app.link.AppLinkUtils;
import app.network.ApiRequestCallback;
import app.network.BaseApiClient;
import app.support.DeviceUuid;
import ads.pause.PauseOptimiseChecker;
import download.status.DownloadRequest;
import tarot.TarotApiClient;
import linkhelper.AppLinkHelper;
import callback.DownloadConstants;
import task.TaskCallback;
import debug.AdDebug;
import text.StringUtils;
import log.Logger;

/**
 * One object serves several callback roles. Which slots must be set, and to what types, depends on
 * the method the caller will invoke; for example, onPauseOptimiseCancel needs a DownloadItem
 * payload and a PauseCancelTask target.
 */
public final class AdActionHandler implements DownloadAction,
        RewardCallback, ApkCallback,
        TaskCallback {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    public static volatile AdActionHandler instance;
    public final int kind;
    public Object payload;
    public Object target;

    public AdActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The shared instance has kind 0 and null payload and target. Methods that dereference a slot
     * need it assigned through the public fields first.
     */
    public static AdActionHandler getInstance() {
        if (instance == null) {
            synchronized (AdActionHandler.class) {
                if (instance == null) {
                    instance = new AdActionHandler(0);
                }
            }
        }
        return instance;
    }

    public boolean hasTarget() {
        return target != null;
    }

    @Override
    public void onPauseOptimiseConfirm() {
        // Confirm and cancel both clear the shared pending task first. They differ only in the
        // logged action and in cancel then running the PauseCancelTask held in target.
        PauseOptimiseChecker.pendingProgressTask = null;
        JSONObject json = new JSONObject();
        try {
            json.putOpt("pause_optimise_type", "download_percent");
            json.putOpt("pause_optimise_action", "confirm");
        } catch (JSONException e) {
            v_2.b(e);
        }
        Logger.logEvent("pause_optimise", json, (DownloadItem) payload);
    }

    @Override
    public void onPauseOptimiseCancel() {
        PauseOptimiseChecker.pendingProgressTask = null;
        JSONObject json = new JSONObject();
        try {
            json.putOpt("pause_optimise_type", "download_percent");
            json.putOpt("pause_optimise_action", "cancel");
        } catch (JSONException e) {
            v_2.b(e);
        }
        DownloadItem item = (DownloadItem) payload;
        Logger.logEvent("pause_optimise", json, item);
        ((PauseCancelTask) target).execute(item);
    }

    /**
     * Returns a path only for a url already present in target. If another url in payload maps to
     * the same apk file name, the first matching entry in the map's iteration order supplies the
     * path, which is then copied under this url. Example: target {a: P, b: Q} and both urls end in
     * app.apk; resolving b may return P and overwrite b's entry with P.
     */
    public String resolveCachedPath(String url) {
        if (TextUtils.isEmpty(url) || ((ConcurrentHashMap) target).isEmpty() ||
                !((ConcurrentHashMap) target).containsKey(url)) {
            return null;
        }
        // extractApkName also records url to name in payload, so by the next check this url itself
        // is among the values whenever a name was found.
        String apkName = extractApkName(url);
        String lastPath;
        if (((ConcurrentHashMap) payload).containsValue(apkName)) {
            // another url pointing to the same apk file reuses its cached path
            for (Map.Entry<String, String> entry : ((ConcurrentHashMap<String,String>) payload).entrySet()) {
                if (TextUtils.equals(entry.getValue(), apkName)) {
                    lastPath = (String) ((ConcurrentHashMap) target).get(entry.getKey());
                    ((ConcurrentHashMap) target).put(url, lastPath);
                    if (!((ConcurrentHashMap) payload).containsKey(url)) {
                        ((ConcurrentHashMap) payload).put(url, apkName);
                    }
                    return lastPath;
                }
            }
        }
        // No apk name match, so the path stored directly under this url is returned.
        return (String) ((ConcurrentHashMap) target).get(url);
    }

    public String extractApkName(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String last = uri.getLastPathSegment();
            if (TextUtils.equals("https", scheme) && last.endsWith(".apk")) {
                ((ConcurrentHashMap) payload).put(url, last);
                return last;
            }
            return null;
        } catch (Exception e) {
            v_2.b(e);
            return null;
        }
    }

    /**
     * payload must be the FragmentActivity and target the TextView handed to TarotInfoCallback. On
     * success, an asynchronous GET is sent to the user info endpoint with the app name and this
     * device's uuid as query parameters. The response is parsed as TarotUserInfoResp and delivered
     * to that callback. On failure, only a toast is shown.
     */
    public void onRewardResult(boolean isSuccess) {
        Logger.logDebug("获取奖励结果=" + isSuccess);
        if (isSuccess) {
            FragmentActivity activity = (FragmentActivity) payload;
            BaseApiClient tarotApiClient = new TarotApiClient(activity);
            TarotInfoCallback callback = new TarotInfoCallback(activity, (TextView) target);
            String uuid = DeviceUuid.getUuid(activity);
            HttpUrl url = HttpUrl.parse(TarotApiClient.userInfoUrl).newBuilder()
                    .addQueryParameter("appinfoId", AppConfig.secondaryAppName)
                    .addQueryParameter("userId", uuid).build();
            Request request = new Request.Builder().url(url).get().build();
            tarotApiClient.httpClient.newCall(request).enqueue(new ApiRequestCallback(tarotApiClient, callback, TarotUserInfoResp.class, 0));
        } else {
            Toaster.show("视频观看失败,请重试");
            return;
        }
    }

    @Override
    public void onDialogDismissed(DialogInterface dialog) {
        // target must be the TTDelegateActivity that hosts the dialog.
        AdDebug.closeDialog((TTDelegateActivity) target);
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        // Kind 2 expects a DownloadItem payload and a url String target. Every other kind expects
        // a JSONObject payload and a DownloadCallbackHolder target.
        switch (kind) {
            case 2:
                com.ss.android.socialbase.downloader.f.b.iz("f", "appBackForeground->" + isForeground);
                DownloadItem downloadItem = (DownloadItem) payload;
                String url = (String) target;
                if (isForeground) {
                    int flag = DownloadConstants.flag;
                    // When the invoke switch is 1, optimisation proceeds only if handleAutoClick
                    // did not handle the url. When the switch is off, auto-click is not tried at
                    // all. The dialog switch must also be 1 and the item status 4. Example: invoke
                    // 1, auto-click returns true, so nothing else runs.
                    if ((AppLinkHelper.getSettings(downloadItem).iz("app_link_opt_invoke_switch") == 1 ? !AppLinkUtils.handleAutoClick(url, downloadItem) : true)
                            && AppLinkHelper.getSettings(downloadItem).iz("app_link_opt_dialog_switch") == 1 && downloadItem.status == 4) {
                        OptimiseManager.getInstance();
                        OptimiseManager.optimise(downloadItem);
                    }
                } else if (!AppLinkUtils.handleAutoClick(url, downloadItem) && downloadItem.status == 4) {
                    OptimiseManager.getInstance();
                    OptimiseManager.optimise(downloadItem);
                }
                break;
            default:
                // Returning to the foreground counts as deeplink success, and anything else as
                // failure. Only success fires the three holder notifications.
                String label = isForeground ? "deeplink_success" : "deeplink_failed";
                JSONObject json = (JSONObject) payload;
                DownloadCallbackHolder callbacks = (DownloadCallbackHolder) target;
                Logger.logEventDetail(null, label, json, callbacks);
                if (isForeground) {
                    // The install manager is prepared, and its context fetched and discarded,
                    // before callbacks are notified in the order success, opened, finished.
                    InstallManager.prepare();
                    InstallManager.getContext();
                    callbacks.notifySuccess();
                    callbacks.notifyOpened();
                    callbacks.notifyFinished();
                }
                break;
        }
    }

    @Override
    public void onResponseReceived(String responseBody) {
        // Starts true and is cleared when the package object is missing or empty, or on any
        // exception. Kind 6 writes it to the caller's array at the end.
        boolean success = true;
        switch (kind) {
            case 6:
                ComplianceParams params = (ComplianceParams) target;
                long requestId = params.requestId;
                long time = params.timestamp;
                try {
                    JSONObject data = new JSONObject(responseBody);
                    JSONObject pkg = data.optJSONObject("package");
                    // A missing or empty "package" object counts as failure and is tracked as
                    // event 7 with the request timestamp.
                    if (pkg != null && pkg.length() != 0) {
                        ComplianceInfo info = new ComplianceInfo();
                        info.requestId = requestId;
                        info.timestamp = time;
                        info.iconUrl = pkg.optString("icon_url");
                        info.appName = pkg.optString("app_name");
                        pkg.optString("package_name");
                        info.versionName = pkg.optString("version_name");
                        info.developerName = pkg.optString("developer_name");
                        info.policyUrl = pkg.optString("policy_url");
                        JSONArray permissions = pkg.optJSONArray("permissions");
                        if (permissions != null) {
                            for (int i = 0; i < permissions.length(); i++) {
                                // Each element is cast to JSONObject. A non-object element throws
                                // and is handled by the catch, so a partly filled info is never
                                // cached.
                                JSONObject perm = (JSONObject) permissions.get(i);
                                info.permissions.add(new Pair(perm.optString("permission_name"), perm.optString("permission_desc")));
                            }
                        }
                        int hostFlag = SplashHost.flag;
                        AbstractMap entries = ComplianceCache.entries;
                        long infoRequestId = info.requestId;
                        long infoTimestamp = info.timestamp;
                        // The cache key is requestId when positive, otherwise the timestamp.
                        // Example: requestId 0 and timestamp 42 give key 42, while requestId 9
                        // gives key 9.
                        entries.put(infoRequestId <= 0L ? infoTimestamp : infoRequestId, info);
                        int extraFlag = ExtraData.flag;
                        ExtraData extraParams = ComplianceRegistry.extra;
                        long rId = info.requestId;
                        long ts = info.timestamp;
                        // Uses the same key choice as the cache entry, together with the original
                        // timestamp and the icon url.
                        extraParams.save(rId > 0L ? rId : ts, time, info.iconUrl);
                    } else {
                        success = false;
                        EventTracker.track(7, time);
                    }
                } catch (Exception e) {
                    success = false;
                    // Parse failures are reported with the throwable and tracked as event 7, the
                    // same code used for an empty package.
                    InstallFinishHandler.reportThrowable(true, e, "AdLpComplianceManager parseResponse");
                    EventTracker.track(7, time);
                }
                ((boolean[]) payload)[0] = success;
                break;
            default:
                MarketContext marketContext = (MarketContext) target;
                Context context = marketContext.context;
                String packageName = marketContext.packageName;
                ModelBundle linkTarget = (ModelBundle) marketContext.linkTarget;
                JSONObject jsonObject = (JSONObject) payload;
                // Set before parsing, so the type is present in every result report from this
                // branch.
                AppLinkHelper.putSafe(jsonObject, "ttdownloader_type", 5);
                try {
                    // Field "a" holds an encoded string that is passed through f_2.b and then
                    // Base64-decoded. An empty or missing field leaves the body null, which routes
                    // to the market fallback.
                    String encoded = new JSONObject(responseBody).optString("a");
                    if (!TextUtils.isEmpty(encoded)) {
                        responseBody = new String(Base64.decode(f_2.b(encoded), Base64.DEFAULT));
                    } else {
                        responseBody = null;
                    }
                    if (!TextUtils.isEmpty(responseBody)) {
                        TTDelegateActivity.e(packageName, ((DownloadTaskInfo) linkTarget.model).url, responseBody, jsonObject);
                    } else {
                        // With no decoded content, the market details page for the package is
                        // opened as a backup download and reported with code 6.
                        AppLinkUtils.handleBackupDownload(AppLinkHelper.buildMarketIntent(context, Uri.parse("market://details?id=" + packageName)), linkTarget, true);
                        AppLinkHelper.reportResult(linkTarget, jsonObject, 6, 5, "market://details?id=" + packageName);
                    }
                } catch (Exception e) {
                    // Any exception in the try, including one from the delegate call, gets the
                    // same market fallback but is reported with code 5.
                    AppLinkUtils.handleBackupDownload(AppLinkHelper.buildMarketIntent(context, Uri.parse("market://details?id=" + packageName)), linkTarget, true);
                    AppLinkHelper.reportResult(linkTarget, jsonObject, 5, 5, "market://details?id=" + packageName);
                }
                break;
        }

    }

    /**
     * Kind 6 tracks event 2 and stores false in the caller's array. Other kinds open the market
     * fallback and report code 7 with the error message.
     */
    @Override
    public void onRequestError(Throwable th) {
        switch (kind) {
            case 6:
                int type = 2;
                EventTracker.track(type, ((ComplianceParams) target).timestamp);
                ((boolean[]) payload)[0] = false;
                break;
            default:
                MarketContext marketContext = (MarketContext) target;
                AppLinkUtils.handleBackupDownload(AppLinkHelper.buildMarketIntent(marketContext.context, Uri.parse("market://details?id=" + marketContext.packageName)), (ModelBundle) marketContext.linkTarget, true);
                // A null throwable is recorded as the literal text "null".
                String message = th != null ? th.getMessage() : "null";
                JSONObject jsonObject = (JSONObject) payload;
                AppLinkHelper.putSafe(jsonObject, "ttdownloader_message", message);
                AppLinkHelper.reportResult((ModelBundle) marketContext.linkTarget, jsonObject, 7, 5, "market://details?id=" + marketContext.packageName);
                break;
        }
    }

    /**
     * request must be a DownloadTaskInfo at runtime. The key is f_2.nr applied to the apk name
     * plus the task suffix and is stored under the url in target, so resolveCachedPath can later
     * find that url. A non-https or non-apk url returns null and caches nothing.
     */
    public String buildAndCacheKey(DownloadRequest request) {
        String apkName = extractApkName(((DownloadTaskInfo) request).url);
        if (apkName == null || TextUtils.isEmpty(apkName)) {
            return null;
        }
        String nr = f_2.nr(StringUtils.newBuilder(apkName).append(((DownloadTaskInfo) request).suffix).toString());
        ((ConcurrentHashMap) target).put(((DownloadTaskInfo) request).url, nr);
        return nr;
    }

    @Override
    public void onMarketDialogCancel(DialogInterface dialog) {
        Logger.logEventDetail(null, "market_openapp_cancel",
                null, (DownloadItem) payload);
        // The dialog is dismissed only while its activity is alive, but closeDialog runs in every
        // case.
        Activity activity = (TTDelegateActivity) target;
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
        AdDebug.closeDialog(activity);
    }

    @Override
    public void onAppLinkDialogClick(DialogInterface dialog) {
        DownloadItem dm = (DownloadItem) payload;
        // The item's download url is used only when the global app_link_opt setting is 1.
        // Otherwise null is passed to openByUrl.
        String downloadUrl = com.ss.android.socialbase.downloader.cd.b.qp().iz("app_link_opt") == 1 ? dm.downloadUrl : null;
        JSONObject json = new JSONObject();
        AppLinkHelper.fillModelInfo(json, dm);
        AppLinkHelper.putSafe(json, "applink_source", "dialog_click_by_sdk");
        Logger.logEventDetail(null, "applink_click", json, dm);
        OpenResult linkInfo = AppLinkHelper.openByUrl(downloadUrl, dm);
        // Type 2 from the url attempt triggers a retry by package name. The url failure is
        // reported only when a url was actually tried.
        if (linkInfo.getType() == 2) {
            if (!TextUtils.isEmpty(downloadUrl)) {
                AppLinkUtils.reportUrlOpenFail("dialog_by_url",
                        linkInfo, json, dm);
            }
            // fall back to opening the app by its package name
            linkInfo = AppLinkHelper.openByPackage(InstallManager.getContext(), dm.packageName, dm);
        }
        // Types 1 and 3 are the url and package successes, and type 4 is a package open failure.
        // Anything else, including a second type 2 from the fallback, is reported as a monitor
        // error.
        switch (linkInfo.getType()) {
            case 1:
                AppLinkUtils.handleDeeplinkUrl("dialog_by_url", json, dm);
                break;
            case 3:
                AppLinkUtils.handleDeeplinkPackage("dialog_by_package", json, dm);
                break;
            case 4:
                AppLinkUtils.reportDeeplinkAppOpenFail("dialog_by_package",
                        linkInfo, json, dm);
                break;
            default:
                InstallFinishHandler.reportMonitorError("AppLinkClickDialog default");
                break;
        }
        //关闭diglog
        Activity activity = (TTDelegateActivity) target;
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
        AdDebug.closeDialog(activity);
    }

    /**
     * Kind 5 with the two concurrent maps that the path caching methods use: url to apk name in
     * payload, and url to key or path in target.
     */
    public AdActionHandler() {
        kind = 5;
        payload = new ConcurrentHashMap<>();
        target = new ConcurrentHashMap<>();
    }

    /**
     * Kind 3 falls into the default branches of the kind switches, with an App payload and an
     * empty insertion-ordered map as target.
     */
    public AdActionHandler(App app) {
        kind = 3;
        target = new LinkedHashMap<>();
        payload = app;
    }

    public AdActionHandler(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets the same fields as the three-argument constructor, with target listed before payload.
     */
    public AdActionHandler(Object target, Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}

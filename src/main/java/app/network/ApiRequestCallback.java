/*
 * Serves several unrelated callback roles from one class, with the role fixed by the constructor
 * used; the three Object fields hold different things in each role and are cast on use. As an
 * OkHttp callback it parses the body into a TfqBaseResult envelope, unwraps data through the
 * BaseApiClient in extra and posts success or a coded failure to a ResultCallback on the main
 * thread. As a token refresh callback it stores tokens through the TokenManager, sets a shared
 * AtomicBoolean and wakes threads waiting on the lock object. It also reports a market-delay
 * outcome, collects version info and formats a coroutine block in toString.
 */
package app.network;

import app.launch.CallbackRunnable;

import install.InstallManager;

import linkmodel.ModelBundle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import task.TaskCallback;

import callback.ResultCallback;
import debug.AdDebug;
import linkhelper.AppLinkHelper;
import listener.BooleanCallback;
import log.Logger;
import token.TokenManager;

import com.google.gson.reflect.TypeToken;
import com.beldeno.finances.network.model.response.base.TfqBaseResult;
import com.beldeno.finances.network.model.response.member.MemberLoginResp;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import app.link.AppLinkUtils;
import app.link.DataProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class ApiRequestCallback implements Callback, ResultCallback, BooleanCallback, TaskCallback {
    public int kind;
    /**
     * Each method casts these slots to the types its role expects, so calling a method on an
     * instance built for another role fails with ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object extra;

    /**
     * Any kind but 6 gets a new single-thread scheduled executor in primary and a main-looper
     * Handler in secondary; kind 6 leaves all three slots null.
     */
    public ApiRequestCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                return;
            default:
                Object newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                this.primary = newSingleThreadScheduledExecutor;
                Object handler = new Handler(Looper.getMainLooper());
                this.secondary = handler;
                return;
        }
    }

    /**
     * For onResponse primary is the ResultCallback, secondary the Class of the data and extra the
     * BaseApiClient; for onSuccess and onFailure(String) primary is the AtomicBoolean, secondary
     * the lock and extra the TokenManager.
     */
    public ApiRequestCallback(Object extra, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Needs a Context in primary and a DataProvider in secondary. Complete extras are returned
     * untouched; otherwise the missing values are written into the map the provider returned, or
     * into a new one when it returned null.
     */
    public Map collectVersionInfo() {
        Context context = (Context) this.primary;
        Map map = ((DataProvider) this.secondary).getExtras();
        if (map == null) {
            map = new HashMap(4);
        }
        // Complete means a version name under app_version or version_name plus version_code and
        // update_version_code; with only version_code present, version_name and version_code are
        // re-read and overwritten.
        if (!map.isEmpty() && ((map.containsKey("app_version") || map.containsKey("version_name")) && map.containsKey("version_code") && map.containsKey("update_version_code"))) {
            return map;
        }
        try {
            // Without GET_META_DATA applicationInfo.metaData is not filled and UPDATE_VERSION_CODE
            // cannot be found.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            map.put("version_name", packageInfo.versionName);
            map.put("version_code", Integer.valueOf(packageInfo.versionCode));
            // An existing update_version_code is kept; otherwise the manifest's
            // UPDATE_VERSION_CODE meta-data is used, and without that the version_code just read.
            if (map.get("update_version_code") == null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                Object updateVersionCode = null;
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    updateVersionCode = metaData.get("UPDATE_VERSION_CODE");
                }
                if (updateVersionCode == null) {
                    updateVersionCode = map.get("version_code");
                }
                map.put("update_version_code", updateVersionCode);
            }
            return map;
        } catch (Throwable e) {
            // Fall back to the BuildConfig constants when the package info is unavailable
            Class buildConfigClass = AdDebug.getBuildConfigClass(context);
            // The reflected Field is cached in a static on AdDebug so later calls skip the lookup;
            // if it cannot be found or read, version_name is stored as an empty string.
            if (AdDebug.versionNameField == null && buildConfigClass != null) {
                try {
                    AdDebug.versionNameField = buildConfigClass.getDeclaredField("VERSION_NAME");
                } catch (NoSuchFieldException ignored) {
                }
            }
            Field versionNameField = AdDebug.versionNameField;
            String versionName = "";
            if (versionNameField != null) {
                try {
                    versionName = (String) versionNameField.get(null);
                } catch (Throwable ignored) {
                    versionName = "";
                }
            }
            map.put("version_name", versionName);
            buildConfigClass = AdDebug.getBuildConfigClass(context);
            int versionCode = -1;
            if (AdDebug.versionCodeField == null && buildConfigClass != null) {
                try {
                    AdDebug.versionCodeField = buildConfigClass.getDeclaredField("VERSION_CODE");
                } catch (NoSuchFieldException ignored) {
                }
            }
            Field versionCodeField = AdDebug.versionCodeField;
            if (versionCodeField != null) {
                try {
                    versionCode = ((Integer) versionCodeField.get(null)).intValue();
                } catch (Throwable ignored) {
                }
            }
            map.put("version_code", Integer.valueOf(versionCode));
            // Without a stored update code the fallback version_code is copied, so a failed
            // reflection gives -1 for both.
            if (map.get("update_version_code") == null) {
                map.put("update_version_code", map.get("version_code"));
            }
        }
        return map;
    }

    public ApiRequestCallback(Function2 block) {
        this.kind = 4;
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        this.kind = 4;
        this.primary = emptyCoroutineContext;
        this.secondary = block;
        this.extra = block;
    }

    public ApiRequestCallback(String source, ModelBundle appModel, JSONObject event) {
        this.kind = 5;
        this.primary = source;
        this.secondary = appModel;
        this.extra = event;
    }

    @Override
    public void onResult(boolean success) {
        ModelBundle appModel = (ModelBundle) this.secondary;
        // A failure from any source other than open_market falls back to a market details intent
        // for the model's package, handed to handleBackupDownload.
        if (!success && !"open_market".equals(this.primary)) {
            AppLinkUtils.handleBackupDownload(AppLinkHelper.buildMarketIntent(InstallManager.getContext(), Uri.parse("market://details?id=" + appModel.getPackageName())), appModel, false);
        }
        Logger.logEvent(success ? "market_delay_success" : "market_delay_failed", (JSONObject) this.extra, appModel);
        if (success) {
            InstallManager.onMarketDelaySuccess();
            InstallManager.getContext();
        }
    }

    /**
     * The flag is cleared before notifyAll, so a waiter woken on the lock in secondary already
     * reads false; notifyAll requires holding that same monitor.
     */
    @Override
    public void onFailure(String message) {
        ((AtomicBoolean) this.primary).set(false);
        synchronized (this.secondary) {
            this.secondary.notifyAll();
        }
        Log.e("TokenManager", "Refresh token failed: " + message);
    }

    /**
     * Gives e.g. ApiRequestCallback[capacity=-2] for the empty context and
     * ApiRequestCallback[context=X, capacity=-2] for any other; the empty context is detected by
     * identity with the singleton.
     */
    public String describeContext() {
        ArrayList arrayList = new ArrayList(4);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext coroutineContext = (CoroutineContext) this.primary;
        if (coroutineContext != emptyContext) {
            arrayList.add("context=" + coroutineContext);
        }
        arrayList.add("capacity=" + -2);
        return getClass().getSimpleName() + '[' + CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null) + ']';
    }

    @Override // okhttp3.Callback
    public void onFailure(final Call call, IOException iOException) {
        ResultCallback resultCallback = (ResultCallback) this.primary;
        ((BaseApiClient) this.extra).getClass();
        BaseApiClient.postFailure(resultCallback, 401, "接口请求异常");
    }

    /**
     * Failure codes: 502 when Gson yields null, the envelope's own code and msg when that code is
     * neither 200 nor 0, the HTTP status for a non-2xx response, and 501 for any exception while
     * reading or parsing.
     */
    @Override // okhttp3.Callback
    public void onResponse(final Call call, Response response) {
        ResultCallback resultCallback = (ResultCallback) this.primary;
        BaseApiClient baseApiClient = (BaseApiClient) this.extra;
        try {
            ResponseBody responseBody = response.body();
            try {
                if (response.isSuccessful()) {
                    String string = responseBody.string();
                    Log.d("http Network", "Raw Response length: " + string.length());
                    // Builds the type TfqBaseResult<T> with T the Class in secondary, so Gson can
                    // type the nested data field.
                    Type type = TypeToken.getParameterized(TfqBaseResult.class, (Class) this.secondary).getType();
                    TfqBaseResult result = (TfqBaseResult) BaseApiClient.gson.fromJson(string, type);
                    if (result == null) {
                        baseApiClient.getClass();
                        BaseApiClient.postFailure(resultCallback, 502, "返回数据为空");
                    } else {
                        Integer code = result.getCode();
                        baseApiClient.getClass();
                        // The int literals autobox to Integer, so codes 200 and 0 both count as
                        // success; a null code throws NullPointerException and ends in the 501
                        // branch.
                        if (code.equals(200) || code.equals(0)) {
                            Object obj = baseApiClient.parseData(result.getData());
                            new Handler(Looper.getMainLooper()).post(new CallbackRunnable(1, resultCallback, obj));
                        } else {
                            BaseApiClient.postFailure(resultCallback, result.getCode(), result.getMsg());
                        }
                    }
                } else {
                    int code = response.code();
                    String message = "HTTP Error: " + response.message();
                    baseApiClient.getClass();
                    BaseApiClient.postFailure(resultCallback, code, message);
                }
            } catch (Throwable th) {
                // The body is closed on both paths; a close error is attached as suppressed so the
                // original exception reaches the outer catch.
                if (responseBody != null) {
                    try {
                        responseBody.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
            if (responseBody != null) {
                responseBody.close();
            }
        } catch (Exception e) {
            Logger.v("Data parse error: " + e.getMessage());
            String message = "Data parse error: " + e.getMessage();
            baseApiClient.getClass();
            BaseApiClient.postFailure(resultCallback, 501, message);
        }
    }

    @Override
    public void onSuccess(Object result) {
        MemberLoginResp memberLoginResp = (MemberLoginResp) result;
        TokenManager tokenManager = (TokenManager) this.extra;
        String accessToken = memberLoginResp.getAccessToken();
        String refreshToken = memberLoginResp.getRefreshToken();
        long expiresTime = memberLoginResp.getExpiresTime();
        long userId = memberLoginResp.getUserId();
        // expiresTime is read as seconds and stored as an absolute millisecond deadline, e.g. 3600
        // becomes now plus 3,600,000; apply updates the in-memory preferences at once and writes
        // to disk later.
        tokenManager.preferences.edit().putString("accessToken", accessToken).putString("refreshToken", refreshToken).putLong("userId", userId).putLong("expiresTime", System.currentTimeMillis() + (expiresTime * 1000)).apply();
        ((AtomicBoolean) this.primary).set(true);
        synchronized (this.secondary) {
            this.secondary.notifyAll();
        }
    }

    @Override
    public String toString() {
        // Only kind 4 gets a custom string; every other kind uses Object's default.
        switch (this.kind) {
            case 4:
                return "block[" + ((Function2) this.secondary) + "] -> " + describeContext();
            default:
                return super.toString();
        }
    }
}

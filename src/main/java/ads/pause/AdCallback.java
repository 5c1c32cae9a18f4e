/*
 * A single callback object serves many listener roles: `kind` picks the role, and `target` holds
 * whatever that role acts on. That can be a splash activity, pending task, print writer, context,
 * dialog parameters, ad adapter, video holder, text view or ad bridge. Interstitial and video ad
 * events go out as a SparseArray passed to the adapter's, wrapper's or holder's callback.
 * `scanCrashLogs` prunes crash history once a day, then uploads up to 50 stored crash files. It
 * deletes the ones it uploads and records any it cannot delete so they are skipped later. Most
 * methods cast `target` to their role's type, so calling one on an instance built for another role
 * throws ClassCastException.
 */
package ads.pause;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.v_2;
import com.bytedance.sdk.openadsdk.api.plugin.iz_2;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;
import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.network.model.response.tarot.TarotUserInfoResp;

import callback.ResultCallback;
import app.crash.CrashUploadConfig;
import melmerel.DuplicateLogStore;
import dialog.DialogParams;
import app.adapter.AdErrorWrapper;
import gdt.InterstitialAdWrapper;
import gdt.InterstitialAdapter;
import app.adapter.VideoAdHolder;
import app.ads.AdActionHandler;
import mediation.GMAdBridge;
import app.link.NpthHolder;
import prompt.DialogCallback;
import logentry.DuplicateLogEntry;
import log.Logger;
import storage.NpthFileFilter;
import utils.StorageUtils;
import base.PendingTask;
import ads.ElapsedCallback;
import app.support.AppUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;

public final class AdCallback implements  ElapsedCallback, ResultCallback, NativeADMediaListener, NativeADEventListener, UnifiedInterstitialADListener, DialogCallback {

    /**
     * Role-dependent payload; its runtime type must match the cast in whichever method is invoked.
     */
    public Object target;
    /**
     * Read by `onADClicked`: 5 sends the click to a VideoAdHolder, and any other value sends it to
     * an InterstitialAdapter's wrapper.
     */
    public final int kind;
    public static AdCallback instance;

    /**
     * Stores the role object as given; no interceptor list is built on this path.
     */
    public AdCallback(Object target, int type){
        kind = type;
        this.target = target;
    }

    /**
     * For kind 9 `target` stays null, so methods that dereference it fail on such an instance.
     */
    public AdCallback(int type) {
        kind = type;
        switch (type) {
            case 9:
                return;
            default:
                // 构建暂停拦截器列表
                ArrayList<PauseInterceptor> list = new ArrayList<>();
                target = list;
                // List order: the mistake-click check (the default branch in
                // PauseOptimiseChecker), the state interceptor, the percent check (1), then the
                // remaining-size check (0).
                list.add(new PauseOptimiseChecker(2));
                list.add(new PauseStateInterceptor());
                list.add(new PauseOptimiseChecker(1));
                list.add(new PauseOptimiseChecker(0));
                return;
        }
    }

    @Override
    public void onElapsed(long millisUntilFinished) {
        // `target` must be an Activity_Splash; the remaining milliseconds are passed on unchanged.
        Activity_Splash.showCountdown((Activity_Splash) target, millisUntilFinished);
    }

    /**
     * `target` must be a PendingTask; this simply runs it.
     */
    public void proceed() {
        ((PendingTask) target).process();
    }

    @Override
    public void onFailure(String msg) {
        // The failure message is only shown as a toast; nothing else reacts to it.
        Toaster.show(msg);
    }

    public void printLine(Serializable msg) {
        // println(Object) writes String.valueOf(msg) followed by a line separator.
        PrintWriter writerInner = (PrintWriter) target;
        writerInner.println(msg);
    }

    /**
     * `samplingResult` only gates the scan and upload; the daily history cleanup runs on every
     * call.
     */
    public void scanCrashLogs(boolean samplingResult) {
        Context ctx = (Context) target;
        // 每天清理一次本地缓存
        try {
            // A stored time of -1 means cleanup was never recorded, so the first call only saves
            // the current time and deletes nothing.
            SharedPreferences spInner = iz_2.iz(ctx, "npth", Context.MODE_PRIVATE);
            long time = spInner.getLong("history_time", -1L);
            // Example: with a timestamp 90,000,000 ms old, which is over 86,400,000, crash_history
            // is deleted and the clock restarts; at 80,000,000 ms nothing happens.
            if (time < 0) {
                spInner.edit().putLong("history_time", System.currentTimeMillis()).apply();
            } else if ((System.currentTimeMillis() - time) > 24 * 60 * 60 * 1000L) {
                // 如果超过一天了，把历史log都删除掉
                File fileInner = new File(StorageUtils.getRootDir(ctx), "crash_history");
                if (fileInner.exists()) {
                    fileInner.delete();
                }
                spInner.edit().putLong("history_time", System.currentTimeMillis()).apply();
            }
        } catch (Exception e) {
            // Cleanup failures are logged and do not stop the scan below.
            v_2.b(e);
        }

        // 采样：只有采样到的时候，才扫描上传
        if (samplingResult) {
            Context mContext = (Context) target;
            // A missing CrashLogJava directory leaves `files` null, so the loop is skipped.
            File dir = new File(StorageUtils.getRootDir(mContext), "CrashLogJava");
            File[] files;
            if (!dir.exists()) {
                files = null;
            } else if (TextUtils.isEmpty(".npth")) {
                files = dir.listFiles();
            } else {
                files = dir.listFiles(new NpthFileFilter());
            }
            if (files != null) {
                // File compares by pathname, so reverse order handles names that sort last first,
                // e.g. java_200 before java_100, and the 50-file cap drops the earliest-sorting
                // ones.
                Arrays.sort(files, Collections.<File>reverseOrder());
                // 最多处理50个文件
                for (int i = 0; i < (files.length) && (i < 50); i++) {
                    File file = files[i];
                    try {
                        AdActionHandler handler = AdActionHandler.getInstance();
                        String absolutePath = file.getAbsolutePath();
                        boolean duplicate;
                        // The duplicate lookup holds the handler's monitor, the same lock the
                        // insert below takes; with no store, every file counts as new.
                        synchronized (handler) {
                            DuplicateLogStore store = (DuplicateLogStore) handler.payload;
                            if (store != null) {
                                duplicate = store.isDuplicate((SQLiteDatabase) handler.target, absolutePath);
                            } else {
                                duplicate = false;
                            }
                        }
                        // Paths already recorded are deleted without uploading.
                        if (duplicate) {
                            // 这是一个重复的文件，所以只需删除它。
                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            // Files that parse to no config or no body are left in place and are
                            // picked up again on a later scan.
                            CrashUploadConfig crashLog = AppUtils.readCrashConfig(file.getAbsolutePath());
                            if (crashLog != null) {
                                JSONObject crashJson = crashLog.body;
                                if (crashJson != null) {
                                    String name = file.getName();
                                    if (!name.startsWith("launch_") && !name.startsWith("anr_")
                                            && (name.startsWith("java_") && crashJson.optInt("is_dart") != 1)) {
                                        crashJson.optInt("isJava");
                                    }
                                    // 记录上传场景
                                    crashLog.body.put("upload_scene", "launch_scan");
                                    // The config's `url` field is passed to the upload as the log
                                    // type. The `put` above can throw JSONException, which, like
                                    // any failure for this file, is caught below.
                                    boolean encrypt = crashLog.encrypt;
                                    // The condition short-circuits: a non-zero upload code leaves
                                    // the file for next time. With code 0, a successful delete
                                    // ends the work, and only a failed delete leads to recording
                                    // the path.
                                    String logType = crashLog.url;
                                    // delete files
                                    if (Logger.upload(logType, crashJson.toString(), encrypt).code == 0
                                            && !(file.exists() && file.delete())) {
                                        // 我们无法删除此文件，下次不要发送它。
                                        AdActionHandler handler1 = AdActionHandler.getInstance();
                                        String absolutePath1 = file.getAbsolutePath();
                                        DuplicateLogEntry entry = new DuplicateLogEntry();
                                        entry.path = absolutePath1;
                                        entry.insertTime = System.currentTimeMillis();
                                        // The recorded path makes `isDuplicate` true on the next
                                        // scan, so that file is deleted instead of uploaded again.
                                        synchronized (handler1) {
                                            DuplicateLogStore store = (DuplicateLogStore) handler1.payload;
                                            if (store != null) {
                                                store.insert((SQLiteDatabase) handler1.target, entry);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure for one file is swallowed, and the loop moves on to the next
                        // file.
                        Context context = NpthHolder.appContext;
                    }
                }
            }
        }
    }

    @Override
    public void onDialogNegative(DialogInterface dialog) {
        // Dialog events forward to listeners held in DialogParams; a missing listener makes that
        // button do nothing.
        DialogInterface.OnClickListener listener = ((DialogParams) target).negativeListener;
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onDialogPositive(DialogInterface dialog) {
        DialogInterface.OnClickListener listener = ((DialogParams) target).positiveListener;
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void onDialogCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener listener = ((DialogParams) target).cancelListener;
        // Unlike the button handlers, cancel also needs a non-null dialog before the listener
        // runs.
        if (listener != null && dialog != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public void onADClicked() {
        // Kind 5 treats `target` as a VideoAdHolder; every other kind treats it as an
        // InterstitialAdapter.
        switch (kind){
            case 5:
                AppUtils.logDebug("onADClicked");
                ((VideoAdHolder)target).onClicked();
                return;
            default:
                AppUtils.logDebug("onADClicked");
                InterstitialAdWrapper adEventInner = ((InterstitialAdapter)target).adWrapper;
                // `adWrapper` is created only in `onADReceive`, so events that arrive before a
                // receive are dropped.
                if (adEventInner == null) {
                    return;
                }
                if (adEventInner.eventCallback != null) {
                    // Every event map uses the same layout: the value under -99999987 differs per
                    // event (60004 here), and -99999985 holds Void.class.
                    SparseArray<Object> data = new SparseArray<>();
                    data.put(-99999987, 60004);
                    data.put(-99999985, Void.class);
                    adEventInner.eventCallback.apply(data);
                }
        }
    }

    @Override
    public void onADClosed() {
        AppUtils.logDebug("onADClose");
        InterstitialAdWrapper adEventInner = ((InterstitialAdapter)target).adWrapper;
        if (adEventInner == null) {
            return;
        }
        if (adEventInner.eventCallback != null) {
            SparseArray<Object> data = new SparseArray<>();
            // Same layout as `onADClicked`, with 60006 under -99999987.
            data.put(-99999987, 60006);
            data.put(-99999985, Void.class);
            adEventInner.eventCallback.apply(data);
        }
    }

    @Override
    public void onADError(AdError error) {

    }

    @Override
    public void onADExposed() {
        AppUtils.logDebug("onADExposed");
        // This path casts `target` to VideoAdHolder and uses the holder's callback, not an
        // adapter's wrapper; it sends the same 60009 that `onADExposure` sends.
        VideoAdHolder videoAdHolderInner = (VideoAdHolder) target;
        if (videoAdHolderInner.callback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60009);
            data.put(-99999985, Void.class);
            videoAdHolderInner.callback.apply(data);
        }
    }

    @Override
    public void onADExposure() {
        AppUtils.logDebug("onADExposure");
        // Interstitial exposure sends 60009 through the adapter's wrapper.
        InterstitialAdWrapper adEventInner = ((InterstitialAdapter)target).adWrapper;
        if (adEventInner == null) {
            return;
        }
        if (adEventInner.eventCallback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60009);
            data.put(-99999985, Void.class);
            adEventInner.eventCallback.apply(data);
        }
    }

    @Override
    public void onADLeftApplication() {
        AppUtils.logDebug("onADLeftApplication");
        InterstitialAdWrapper adEventInner = ((InterstitialAdapter)target).adWrapper;
        if (adEventInner == null) {
            return;
        }
        if (adEventInner.eventCallback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60012);
            data.put(-99999985, Void.class);
            adEventInner.eventCallback.apply(data);
        }
    }

    @Override
    public void onADOpened() {
        AppUtils.logDebug("onADOpened");
        InterstitialAdWrapper adEventInner = ((InterstitialAdapter)target).adWrapper;
        if (adEventInner == null) {
            return;
        }
        if (adEventInner.eventCallback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60011);
            data.put(-99999985, Void.class);
            adEventInner.eventCallback.apply(data);
        }
    }

    @Override
    public void onADReceive() {
        AppUtils.logDebug("adn onADReceive");
        // The wrapper is built once around `interstitialAd`, and later receives reuse it. Without
        // `eventCallback` nothing happens and `adWrapper` stays null, so later click or close
        // events are dropped.
        InterstitialAdapter adnInterstitialAdAdapterInner = (InterstitialAdapter) target;
        if (adnInterstitialAdAdapterInner.eventCallback != null) {
            if (adnInterstitialAdAdapterInner.adWrapper == null) {
                UnifiedInterstitialAD interstitialADInner = adnInterstitialAdAdapterInner.interstitialAd;
                InterstitialAdWrapper adEventInner = new InterstitialAdWrapper();
                adEventInner.ad = interstitialADInner;
                adnInterstitialAdAdapterInner.adWrapper = adEventInner;
            }
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60008);
            data.put(-99999985, null);
            // Unlike the other events, -99999985 is null here, and the wrapper itself goes under
            // key 50005.
            data.put(50005, adnInterstitialAdAdapterInner.adWrapper);
            adnInterstitialAdAdapterInner.eventCallback.apply(data);
        }
    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onNoAD(AdError adError) {
        AppUtils.logDebug("adnOnError adError = " + adError);
        InterstitialAdapter adaninterstitialAdAdapterInner = (InterstitialAdapter) target;
        if (adaninterstitialAdAdapterInner.eventCallback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60001);
            data.put(-99999985, null);
            // The error path sends 60001 and puts the wrapped AdError under key 50006.
            data.put(50006, new AdErrorWrapper(adError));
            adaninterstitialAdAdapterInner.eventCallback.apply(data);
        }
    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onSuccess(Object data) {
        // `data` must be a TarotUserInfoResp and `target` a TextView. The response is logged as
        // JSON, and its point count is shown as text, e.g. 120 becomes "120".
        TarotUserInfoResp userTaskInfoResp = (TarotUserInfoResp) data;
        Logger.log(new Gson().toJson(userTaskInfoResp));
        int pointInner = userTaskInfoResp.getPoint();

        ((TextView) target).setText(String.valueOf(pointInner));
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onVideoClicked() {
        // Each video event that has a body only logs under the bridge's tag; `target` must be a
        // GMAdBridge.
        MediationApiLog.i(((GMAdBridge)target).tag, "onVideoClicked");
    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoInit() {
        MediationApiLog.i(((GMAdBridge)target).tag, "onVideoInit: ");
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        MediationApiLog.i(((GMAdBridge)target).tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoLoading() {
        MediationApiLog.i(((GMAdBridge)target).tag, "onVideoLoading: ");
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady() {
        MediationApiLog.i(((GMAdBridge)target).tag, "onVideoReady");
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        MediationApiLog.i(((GMAdBridge)target).tag, "onVideoStart");
    }

    @Override
    public void onVideoStop() {
        MediationApiLog.i(((GMAdBridge)target).tag, "onVideoStop");
    }
}

/*
 * Bridges ad-network and download callbacks into the app's own callbacks and event log. One
 * listener class implements the native, media and interstitial listener interfaces. Each callback
 * casts the untyped target to the type it expects: a holder with a SparseArray callback, a bridge,
 * a Context, SharedPreferences, a TarotInfoCallback or a String. So the object given at
 * construction must match the callbacks that will fire on it. Static helpers report download
 * cancel and finish results, onNotification turns notification actions into events and schedules
 * install retries through the shared SilentInstallHandler, and loadRewardAd starts a reward video
 * load using the ad unit id from TaskRunner.
 */
package app.ads.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.downloader.jc.vt;
import com.ss.android.socialbase.downloader.l.qp;

import mediation.GMAdBridge;
import app.adapter.VideoAdHolder;
import app.adapter.AdInfo;
import ads.AdEventHolder;
import app.adapter.AdErrorWrapper;
import app.ads.AdActionHandler;
import app.support.AppUtils;
import app.support.TarotInfoCallback;
import R.MainThread;
import R.DelayedRunnable;
import R.JsonFiller;
import R.InstallFinishHandler;
import log.Logger;
import downloads.DownloadManagerHolder;
import model.InstallArgs;
import item.DownloadItem;
import app.link.NpthHolder;
import app.link.DataProvider;
import notify.NotificationPermission;
import ads.RewardAdHolder;
import ads.RewardAdLoadListener;
import ads.RewardAdInteractionListener;
import ads.LoadingDialog;
import app.launch.DelayedTask;
import debug.AdDebug;
import install.InstallHandler;
import install.InstallManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventListener implements NativeADEventListener, NativeADMediaListener, UnifiedInterstitialADListener {
    public static volatile AdEventListener instance;
    public static AdEventListener defaultInstance;
    /**
     * Selects behaviour where the target alone cannot: 4 routes onADClicked to the bridge path,
     * and 8 makes toString wrap the target string.
     */
    public final int type;
    /**
     * Not final, so it can be set after the single-argument constructor; TaskRunner.complete also
     * reads it as a ConcurrentHashMap of pending runnables keyed by id.
     */
    public Object target;


    public AdEventListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Leaves target null; of the methods here, only onNotification checks for that, and it then
     * does nothing.
     */
    public AdEventListener(int type) {
        this.type = type;
    }

    /**
     * Logs the result on every call but notifies InstallManager only for silent installs, so a
     * non-silent result never signals install completion.
     */
    public static void reportFinish(long id, boolean isSilentInstall, int reportType) {
        Logger.reportResult(id, isSilentInstall, reportType);
        if (isSilentInstall) {
            InstallManager.notifyInstallFinished();
        }
    }

    /**
     * Does nothing for a null download. Otherwise a DelayedRunnable is posted to the main handler
     * before any check, so it runs even when the cancel event is not reported.
     */
    public static void reportCancel(qp allByVersion) {
        if (allByVersion != null) {
            MainThread main = MainThread.get();
            main.handler.post(new DelayedRunnable(main, 3));

            com.ss.android.socialbase.downloader.cd.b settings = com.ss.android.socialbase.downloader.cd.b.b(allByVersion.l());
            // report_download_cancel defaults to 1; any other value reports error 1012 through
            // Logger.reportError instead of the detailed event.
            if (settings.b("report_download_cancel", 1) != 1) {
                Logger.reportError(allByVersion, new com.ss.android.socialbase.downloader.nr.b(1012, ""));
                return;
            }
            new com.ss.android.socialbase.downloader.nr.b(1012, "");

            DownloadItem item = DownloadManagerHolder.instance.findItem(allByVersion);
            // The detailed event is sent only for a tracked item that is not already marked
            // canceled.
            if (item != null && !item.canceled.get()) {
                JSONObject json = new JSONObject();

                try {
                    JsonFiller.fillDownloadInfo(allByVersion, json);
                    // putOpt leaves out a null fail status or message instead of throwing.
                    json.putOpt("fail_status", item.failStatus);
                    json.putOpt("fail_msg", item.failMsg);
                    json.put("download_failed_times", item.failedTimes);
                    // Checking the total first avoids dividing by zero; e.g. 50 of 200 bytes gives
                    // 0.25.
                    if (allByVersion.ig() > 0L) {
                        json.put("download_percent", (double) allByVersion.a() / (double) allByVersion.ig());
                    }

                    json.put("download_status", allByVersion.ma());
                    long currentTimeMillis = System.currentTimeMillis();
                    long startDownloadTime = item.startTime;
                    if (startDownloadTime > 0L) {
                        json.put("time_from_start_download", currentTimeMillis - startDownloadTime);
                    }

                    // Falls back to the start time when the download never resumed; e.g.
                    // resumeTime 0, startTime 1000 and now 4000 give time_from_download_resume
                    // 3000. The field is left out when both times are 0.
                    long time = item.resumeTime;
                    if (time == 0L) {
                        time = item.startTime;
                    }

                    if (time > 0L) {
                        long downloadResumeTime = item.resumeTime;
                        if (downloadResumeTime == 0L) {
                            downloadResumeTime = item.startTime;
                        }

                        json.put("time_from_download_resume", currentTimeMillis - downloadResumeTime);
                    }

                    // Booleans are encoded as 1 for true and 2 for false, here and in the next two
                    // fields.
                    json.put("is_update_download", item.isUpdate ? 1 : 2);
                    boolean canShowDownloadService = NotificationPermission.isEnabled();
                    json.put("can_show_notification", canShowDownloadService ? 1 : 2);
                    json.put("has_send_download_failed_finally", item.failedFinallySent.get() ? 1 : 2);
                } catch (JSONException e) {
                    com.bytedance.sdk.component.utils.v_2.b(e);
                }

                Logger.sendEvent(item.eventTag, "download_cancel", json, item);
            }
        }
    }

    /**
     * Prefers the tag from the data provider; an empty tag or "0" falls back to device_id in the
     * SharedPreferences target, which itself defaults to "0".
     */
    public String getDeviceId() {
        String id = ((DataProvider) NpthHolder.initParams.secondary).getTag();
        return !TextUtils.isEmpty(id) && !"0".equals(id) ? id : ((SharedPreferences) target).getString("device_id", "0");
    }

    /**
     * Requires target to be a Context. msgType 1 runs the install path below, while 3, 5, 6 and 7
     * send the install, pause, continue and click notification events. Any other value does
     * nothing, and so does a missing download, one whose yk() is 0, or one with no tracked item.
     */
    public void onNotification(int id, int msgType) {
        Context context = (Context) target;
        if (context != null) {
            qp download = com.ss.android.socialbase.downloader.downloader.l.iz(context).am(id);
            if (download != null && download.yk() != 0) {
                DownloadItem info = DownloadManagerHolder.instance.findItem(download);
                if (info != null) {
                    if (msgType != 1) {
                        if (msgType != 3) {
                            if (msgType != 5) {
                                if (msgType != 6) {
                                    if (msgType == 7) {
                                        Logger.sendEvent("download_notification", "download_notification_click", null, info);
                                    }
                                } else {
                                    Logger.sendEvent("download_notification", "download_notification_continue", null, info);
                                }
                            } else {
                                Logger.sendEvent("download_notification", "download_notification_pause", null, info);
                            }
                        } else {
                            JSONObject json = new JSONObject();
                            JsonFiller.fillInstallInfo(download, json);
                            Logger.sendEvent("download_notification", "download_notification_install", json, info);
                        }
                    } else {
                        // Refreshes the tracked item from the download before its fields are read;
                        // install scheduling applies only to downloads with the APK mime type.
                        JsonFiller.updateItem(download, info);
                        if ("application/vnd.android.package-archive"
                            .equals(download.vk())) {
                            // Double-checked creation under the class lock yields one shared
                            // handler whose InstallHandler runs on the main looper, so the delayed
                            // install messages are handled there.
                            if (SilentInstallHandler.instance == null) {
                                synchronized (SilentInstallHandler.class) {
                                    if (SilentInstallHandler.instance == null) {
                                        SilentInstallHandler silentInstallHandler = new SilentInstallHandler();
                                        silentInstallHandler.handler = new InstallHandler(Looper.getMainLooper(), silentInstallHandler);
                                        SilentInstallHandler.instance = silentInstallHandler;
                                    }
                                }
                            }

                            SilentInstallHandler silentHandler = SilentInstallHandler.instance;
                            long adId = info.id;
                            long extraId = info.extraId;
                            String label = info.label;
                            String name = download.k();
                            String tag = info.tag;
                            String path = download.u();
                            silentHandler.getClass();
                            // Bundles the item and download details so the delayed message carries
                            // everything the handler needs.
                            InstallArgs args = new InstallArgs(label, name, tag, path, download.l(), adId, extraId);
                            com.ss.android.socialbase.downloader.cd.b settings = com.ss.android.socialbase.downloader.cd.b.b(download.l());
                            boolean isV10OrV11 = false;

                            // This branch runs only when this back-install setting is 0 (its
                            // default is 1) and the loaded ROM version reads V10 or V11.
                            if (settings.b("back_miui_silent_install", 1) == 0) {
                                Logger.loadRomVersion();
                                if ("V10".equals(Logger.romVersion)) {
                                    isV10OrV11 = true;
                                } else {
                                    Logger.loadRomVersion();
                                    if ("V11".equals(Logger.romVersion)) {
                                        isV10OrV11 = true;
                                    }
                                }

                                if (isV10OrV11) {
                                    // When the vt.b check on the named package and service passes,
                                    // a download whose extra_silent_install_succeed flag is true
                                    // gets a follow-up message 200 with arg1 set to 2. That
                                    // message is sent after check_silent_install_interval (default
                                    // 60000 ms), and the method returns, skipping the retry
                                    // scheduling below.
                                    if (vt.b(InstallManager.getContext(), "com.miui.securitycore", "com.miui.enterprise.service.EntInstallService")) {
                                        if (com.ss.android.socialbase.downloader.jc.f_2.b(download.ex().get("extra_silent_install_succeed"), false)) {
                                            Message message = silentHandler.handler.obtainMessage(200, args);
                                            message.arg1 = 2;
                                            silentHandler.handler.sendMessageDelayed(message, settings.b("check_silent_install_interval", 60000));
                                            return;
                                        }

                                        // Otherwise an ah_result failure event is logged for the
                                        // item, and control falls through to the retry scheduling.
                                        DownloadItem failedItem = DownloadManagerHolder.instance.getById(args.adId);
                                        JSONObject json = new JSONObject();

                                        int errorCode;
                                        try {
                                            json.put("ttdownloader_type", "miui_silent_install");
                                            json.put("ttdownloader_message", "miui_silent_install_failed: has not started service");
                                            errorCode = 5;
                                        } catch (Exception e) {
                                            errorCode = -1;
                                        }

                                        new com.ss.android.socialbase.downloader.nr.b(errorCode, json.toString());
                                        // Creates the shared finish handler on first use if none
                                        // exists yet.
                                        if (InstallManager.finishHandler == null) {
                                            InstallManager.finishHandler = new InstallFinishHandler(7);
                                        }

                                        InstallManager.finishHandler.getClass();
                                        Logger.sendEvent("embeded_ad", "ah_result", json, failedItem);
                                    }
                                }
                            }

                            // Retries are scheduled only when is_enable_start_install_again is 1;
                            // optInt gives 0 for a missing key, so retries are off by default.
                            if (InstallManager.settings().optInt("is_enable_start_install_again") == 1) {
                                long currentTimeMillis = System.currentTimeMillis();
                                long installDelay = currentTimeMillis - silentHandler.lastInstallTime;
                                long startInterval = InstallManager.settings().optLong("start_install_interval");
                                long minInterval;
                                // A missing or 0 start_install_interval means 300000 ms.
                                if (startInterval == 0L) {
                                    minInterval = 300000L;
                                } else {
                                    minInterval = startInterval;
                                }

                                long nextInstallMinInterval = InstallManager.settings().optLong("next_install_min_interval");
                                long waitTime;
                                // A missing or 0 next_install_min_interval means 10000 ms, the
                                // least gap kept between two scheduled installs.
                                if (nextInstallMinInterval == 0L) {
                                    waitTime = 10000L;
                                } else {
                                    waitTime = nextInstallMinInterval;
                                }

                                // If the last install is closer than that gap, the remainder is
                                // added to the delay and lastInstallTime is moved into the future.
                                // E.g. with the defaults and the last install 4000 ms ago:
                                // waitTime is 10000 - 4000 = 6000, the delay is 306000 and
                                // lastInstallTime becomes now + 6000.
                                if (installDelay < waitTime) {
                                    long nextInstallMinIntervalValue = InstallManager.settings().optLong("next_install_min_interval");
                                    if (nextInstallMinIntervalValue == 0L) {
                                        waitTime = 10000L;
                                    } else {
                                        waitTime = nextInstallMinIntervalValue;
                                    }

                                    waitTime -= installDelay;
                                    minInterval += waitTime;
                                    silentHandler.lastInstallTime = System.currentTimeMillis() + waitTime;
                                } else {
                                    // The installs are far enough apart, so the message is
                                    // scheduled after minInterval alone and now is recorded.
                                    silentHandler.lastInstallTime = System.currentTimeMillis();
                                }

                                silentHandler.handler.sendMessageDelayed(silentHandler.handler.obtainMessage(200, args), minInterval);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires a TarotInfoCallback target. false only shows points; true starts a reward ad load,
     * and only while RewardAdHolder.rewardedFlag is false.
     */
    public void loadRewardAd(boolean isReconfirm) {
        Logger.log("isReconfirm=" + isReconfirm);
        TarotInfoCallback callback = (TarotInfoCallback) target;
        if (isReconfirm) {
            Object flag = RewardAdHolder.rewardedFlag;
            AdActionHandler action = new AdActionHandler(1, callback.activity, callback.textView);
            RewardAdHolder holder = new RewardAdHolder();
            String param = TaskRunner.getInstance().getParam("AD_CODE_REWARD");
            holder.callback = action;
            if (!RewardAdHolder.rewardedFlag) {
                // The flag is set before loading, so later calls return at once. The Handler
                // created next binds to the calling thread's looper and runs a DelayedTask for the
                // holder after 5000 ms, so this must run on a thread with a Looper.
                RewardAdHolder.rewardedFlag = true;
                (new Handler()).postDelayed(new DelayedTask(holder, 15), 5000L);
                holder.loadingDialog = new LoadingDialog(callback.activity);
                holder.loadingDialog.show();
                AdDebug.log("mAdUnitId=" + param);
                // TaskRunner.getParam returns "0" for a missing AD_CODE_REWARD, which ends the
                // flow at once through finishWithResult.
                if (param.equals("0")) {
                    holder.finishWithResult();
                    return;
                }

                new InstallFinishHandler("GMRewardAd", callback.activity);
                // When isAdAllowed is false, the holder finishes without loading.
                if (InstallFinishHandler.isAdAllowed()) {
                    // Builds the slot from the ad unit id, with per-network custom data strings
                    // attached as extra objects.
                    AdSlot slot = (new AdSlot.Builder()).setCodeId(param).setOrientation(1).setMediationAdSlot((new MediationAdSlot.Builder()).setExtraObject("pangle", "pangleRewardCustomData").setExtraObject("gdt", "gdtRewardCustomData").setExtraObject("baidu", "baiduRewardCustomData").build()).build();
                    TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(callback.activity);
                    RewardAdLoadListener loadListener = new RewardAdLoadListener(holder, callback.activity);
                    // The interaction listener is set on the holder before the load request is
                    // issued.
                    holder.interactionListener = new RewardAdInteractionListener(holder);
                    adNative.loadRewardVideoAd(slot, loadListener);
                    return;
                }

                holder.finishWithResult();
                return;
            }

            return;
        }

        AdDebug.showPoints(callback.activity, callback.textView);
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoLoaded(int progress) {
    }

    /**
     * Target must be an AdEventHolder. prepare() runs before the array is built, so the ad info
     * stored under 50005 reflects it; nothing happens if the holder has no callback.
     */
    @Override
    public void onVideoCached() {
        AppUtils.logDebug("adn onVideoCached");
        AdEventHolder holder = (AdEventHolder) target;
        if (holder.callback != null) {
            holder.prepare();
            SparseArray array = new SparseArray();
            array.put(-99999987, 60003);
            array.put(-99999985, null);
            array.put(50005, holder.adInfo);
            holder.callback.apply(array);
        }
    }

    /**
     * Video callbacks cast target to VideoAdHolder and, when it has a callback, pass a SparseArray
     * with the same two keys: the first holds a per-event code and the second holds Void.class.
     */
    @Override
    public void onVideoStart() {
        AppUtils.logDebug("onVideoStart");
        VideoAdHolder holder = (VideoAdHolder) target;
        if (holder.callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 60018);
            array.put(-99999985, Void.class);
            holder.callback.apply(array);
        }
    }

    @Override
    public void onVideoPause() {
        AppUtils.logDebug("onVideoPause");
        VideoAdHolder holder = (VideoAdHolder) target;
        if (holder.callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 60019);
            array.put(-99999985, Void.class);
            holder.callback.apply(array);
        }
    }

    @Override
    public void onVideoResume() {
        AppUtils.logDebug("onVideoResume");
        VideoAdHolder holder = (VideoAdHolder) target;
        if (holder.callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 60020);
            array.put(-99999985, Void.class);
            holder.callback.apply(array);
        }
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoCompleted() {
        AppUtils.logDebug("onVideoCompleted");
        VideoAdHolder holder = (VideoAdHolder) target;
        if (holder.callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 60005);
            array.put(-99999985, Void.class);
            holder.callback.apply(array);
        }
    }

    @Override
    public void onVideoClicked() {
        AppUtils.logDebug("onVideoCompleted");
        ((VideoAdHolder) target).onClicked();
    }

    /**
     * The error is wrapped in AdErrorWrapper under key 50006, the same key onNoAD uses.
     */
    @Override
    public void onVideoError(AdError error) {
        AppUtils.logDebug("onVideoError adError = " + error);
        VideoAdHolder holder = (VideoAdHolder) target;
        if (holder.callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 60010);
            array.put(-99999985, Void.class);
            array.put(50006, new AdErrorWrapper(error));
            holder.callback.apply(array);
        }
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onRenderFail() {
    }

    /**
     * Unlike the load callbacks, exposure, click and close go to the callback on the holder's
     * adInfo, so they are dropped when adInfo or its callback is null.
     */
    @Override
    public void onADExposure() {
        AppUtils.logDebug("onADExposure");
        AdEventHolder holder = (AdEventHolder) target;
        AdInfo info = holder.adInfo;
        if (info != null && info.callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 60009);
            array.put(-99999985, Void.class);
            info.callback.apply(array);
        }
    }

    @Override
    public void onADClicked() {
        // type 4 means target is a GMAdBridge and the click goes to its mGMAd; every other type
        // treats target as an AdEventHolder.
        switch (type) {
            case 4: {
                MediationBaseAdBridge bridge = (GMAdBridge) target;
                if (bridge.mGMAd != null) {
                    SparseArray<Object> array = new SparseArray<>();
                    array.put(-99999987, 1009);
                    array.put(-99999985, Void.class);
                    bridge.mGMAd.apply(array);
                }
                return;
            }
            default: {
                AppUtils.logDebug("onADClicked");
                AdEventHolder holder = (AdEventHolder) target;
                AdInfo info = holder.adInfo;
                if (info != null && info.callback != null) {
                    SparseArray array = new SparseArray();
                    array.put(-99999987, 60004);
                    array.put(-99999985, Void.class);
                    info.callback.apply(array);
                }
                return;
            }
        }
    }

    @Override
    public void onADError(AdError error) {
    }

    /**
     * Does not check type: target must be a GMAdBridge here, or the cast fails.
     */
    @Override
    public void onADExposed() {
        MediationBaseAdBridge bridge = (GMAdBridge) target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 1008);
            array.put(-99999985, Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADClosed() {
        AppUtils.logDebug("onADClose");
        AdEventHolder holder = (AdEventHolder) target;
        AdInfo info = holder.adInfo;
        if (info != null && info.callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 60006);
            array.put(-99999985, Void.class);
            info.callback.apply(array);
        }
    }

    /**
     * Follows the same steps as onVideoCached with a different event code: prepare() first, then
     * the ad info under 50005.
     */
    @Override
    public void onADReceive() {
        AppUtils.logDebug("adn onADReceive");
        AdEventHolder holder = (AdEventHolder) target;
        if (holder.callback != null) {
            holder.prepare();
            SparseArray array = new SparseArray();
            array.put(-99999987, 60008);
            array.put(-99999985, null);
            array.put(50005, holder.adInfo);
            holder.callback.apply(array);
        }
    }

    @Override
    public void onADOpened() {
    }

    /**
     * Reports the wrapped error through the holder's own callback, not through adInfo's.
     */
    @Override
    public void onNoAD(AdError error) {
        AppUtils.logDebug("adnOnError adError = " + error);
        AdEventHolder holder = (AdEventHolder) target;
        if (holder.callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorWrapper(error));
            holder.callback.apply(array);
        }
    }

    /**
     * type 8 expects a String target; e.g. the target "abc" gives "<abc>".
     */
    @Override
    public String toString() {
        switch (type) {
            case 8:
                return "<" + (String) target + ">";
            default:
                return super.toString();

        }
    }
}

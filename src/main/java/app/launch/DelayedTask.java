/*
 * Bundles many unrelated deferred jobs into one Runnable. The constructor pairs a target with a
 * kind, and run() casts the target by kind and does one job, such as leaving the splash screen,
 * loading preferences, failing a download, checking a deep link return, unregistering a download
 * receiver, flushing identifier counters, uploading a crash log, or deciding whether to show a
 * splash ad after the app returns. The Activity constructor instead builds a com.gyf.immersionbar
 * f_2 object with kind 6. refreshBar, reapplyBar, resetBarState and destroyBar all act on that
 * same target field, and after destroyBar clears it, later calls do nothing.
 */
package app.launch;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bytedance.sdk.component.utils.v_2;
import com.gyf.immersionbar.OSUtils;
import com.ss.android.socialbase.downloader.downloader.l;
import com.ss.android.socialbase.downloader.l.qp;
import com.beldeno.ad.ad.activity.AdSplashActivity;
import com.beldeno.finances.main.Activity_Main;
import com.beldeno.finances.main.Activity_Splash;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.AdHolder;
import adapter.BiddingAd;
import ads.RewardAdHolder;
import ads.SplashAdController;
import ads.SplashTimerTask;
import applink.AppLinkChecker;
import applink.AppLinkTask;
import base.DownloadEntry;
import install.InstallManager;
import base.MapUtils;
import base.PendingTask;
import base.PrefsLoader;
import install.InstallCallback;
import check.DownloadCheckTask;
import R.InstallFinishHandler;
import R.MainThread;
import config.AdConfig;
import app.link.NpthHolder;
import log.Logger;
import model.AdModel;
import receiver.DownloadReceiverManager;
import receiver.ReceiverTask;
import state.AppState;
import download.status.DownloadListener;
import app.ads.AdActionHandler;
import debug.AdDebug;
import constants.AppConstants;
import task.DownloadTaskHolder;
import tracker.MonitorRunnable;
import vms.VmsDbHelper;
import vms.VmsStatistics;

// Runnable whose work is chosen by kind; kind 6 also drives the immersion bar lifecycle.
public final class DelayedTask implements Runnable {
    /**
     * Picks the job in run(): 0 to 16 are explicit cases, and any other value runs the default
     * splash-timer logic.
     */
    public final int kind;
    /**
     * Not final because the kind 6 constructor fills it after the fact and destroyBar sets it back
     * to null.
     */
    public Object target;

    /**
     * kind must match the runtime type of target as it is cast in run().
     */
    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        // i is only used as the loop index in case 3.
        int i = 0;
        switch (this.kind) {
            case 0:
                ((Activity_Main) obj).isSwitching = false;
                return;
            case 1:
                // The target here is a DelayedStartRunnable, not an activity; its splash activity
                // starts the main screen and then finishes, so back does not return to the splash.
                Activity_Splash activity_Splash = ((DelayedStartRunnable) obj).activity;
                activity_Splash.getClass();
                activity_Splash.startActivity(new Intent(activity_Splash, Activity_Main.class));
                activity_Splash.finish();
                return;
            case 2:
                // A failure while loading preferences goes to InstallFinishHandler.reportThrowable
                // with a message saying the sp read failed, instead of propagating out of run().
                try {
                    PrefsLoader.load((PrefsLoader) obj);
                    return;
                } catch (Exception e) {
                    InstallFinishHandler.reportThrowable(false, e, "读取sp出错");
                    return;
                }
            case 3:
                // The user is told the download failed before the entry lookup, so the message
                // appears even when no entry exists for the String key held in target.
                InstallManager.getInstance().notifyUser(3, InstallManager.getContext(), null, "下载失败，请重试！", null, 0);
                DownloadEntry entry = MainThread.get().getEntry((String) obj);
                if (entry == null) {
                    return;
                }
                ConcurrentHashMap listeners = entry.listeners;
                // An entry with no listeners returns here, before its download handler is touched.
                if (listeners.size() == 0) {
                    return;
                }
                ArrayList list = MapUtils.toList(listeners);
                int size = list.size();
                // Each listener of the entry is reset before the handler call below.
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    ((DownloadListener) item).reset();
                }
                qp handler = entry.downloadHandler;
                if (handler != null) {
                    handler.yo(-4);
                    return;
                }
                return;
            case 4:
                ((PendingTask) obj).process();
                return;
            case 5:
                // backTimeLimit is the configured seconds times 1000, with a default of 3 s giving
                // 3000 ms. With the optimisation on and more than that elapsed since startTime,
                // nothing happens.
                AppLinkTask appLinkTask = (AppLinkTask) obj;
                AdModel model = appLinkTask.model;
                boolean optEnabled = AdConfig.isOptEnabled(model.extraInfo);
                int checkMode = AppLinkChecker.checkMode;
                long backTimeLimit = AdConfig.getSettings(model).getInt("app_link_opt_back_time_limit", 3) * 1000;
                long startTime = appLinkTask.startTime;
                // For example, with the optimisation on and a start 2000 ms ago, 3000 >= 2000 lets
                // the check go on. It then logs a timeout after app_link_check_timeout (default
                // 300000 ms). Otherwise it marks delayInvoked, tells the handler the app is in the
                // foreground, and starts app_link_check_count checks (default 10).
                if (!optEnabled || backTimeLimit >= System.currentTimeMillis() - startTime) {
                    long timeout = AdConfig.getSettings(model).getLong("app_link_check_timeout", 300000L);
                    if (System.currentTimeMillis() - startTime > timeout) {
                        Logger.event("deeplink_delay_timeout", null, model);
                        return;
                    }
                    model.delayInvoked = true;
                    Logger.event("deeplink_delay_invoke", null, model);
                    ((AdActionHandler) ((AdHolder) appLinkTask.callback.holder).handler).onForegroundChanged(true);
                    AppLinkChecker.startCheck(model, AdConfig.getSettings(model).getInt("app_link_check_count", 10));
                    return;
                }
                return;
            case 6:
                com.gyf.immersionbar.f_2 bar = (com.gyf.immersionbar.f_2) obj;
                // Both the bar and its activity are null-checked before an a_2 is built from the
                // activity; the new object is not stored.
                if (bar != null && bar.getActivity() != null) {
                    Activity activity = ((com.gyf.immersionbar.f_2) this.target).getActivity();
                    new com.gyf.immersionbar.a_2(activity);
                }
                return;
            case 7:
                BiddingAd biddingAd = (BiddingAd) obj;
                // The CPM is truncated toward zero before the win notification; 12.9 is sent as
                // 12.
                biddingAd.nativeAd.sendWinNotification((int) biddingAd.getCpm());
                return;
            case 8:
                DownloadCheckTask checkTask = (DownloadCheckTask) obj;
                // Any Throwable from the check or the follow-up call goes to v_2.b, and the case
                // ends normally.
                try {
                    if (checkTask.downloadInfo.qz()) {
                        com.ss.android.socialbase.downloader.jc.f_2.iz(checkTask.downloadInfo);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    v_2.b(th);
                    return;
                }
            case 9:
                ((ReceiverTask) obj).execute();
                return;
            case 10:
                com.ss.android.socialbase.downloader.f.b.iz("n", "registerDownloadReceiver tryUnRegisterTempAppInstallDownloadReceiver run inner");
                DownloadReceiverManager manager = (DownloadReceiverManager) obj;
                // The receiver's monitor is held while unregistering and resetting both static
                // flags. onReceiverRemoved only runs when both flags were set and a callback
                // exists. The flags are cleared even if unregisterReceiver throws.
                synchronized (manager.receiver) {
                    try {
                        if (DownloadReceiverManager.receiverRegistered) {
                            com.ss.android.socialbase.downloader.downloader.qp.nt().unregisterReceiver(manager.receiver);
                            if (DownloadReceiverManager.tempReceiverRegistered) {
                                InstallCallback installCallback = manager.installCallback;
                                if (installCallback != null) {
                                    installCallback.onReceiverRemoved();
                                }
                            }
                        }
                    } catch (Exception e) {
                        v_2.b(e);
                    }
                    DownloadReceiverManager.receiverRegistered = false;
                    DownloadReceiverManager.tempReceiverRegistered = false;
                }
                com.ss.android.socialbase.downloader.f.b.iz("n", "registerDownloadReceiver unRegisterDownloadReceiver");
                ((DownloadReceiverManager) obj).unregisterDownloadReceiver();
                return;
            case 11:
                ((MonitorRunnable) obj).scheduled = false;
                return;
            case 12:
                DownloadTaskHolder taskHolder = (DownloadTaskHolder) obj;
                l.iz(taskHolder.context).qp(taskHolder.download.l());
                return;
            case 13:
                // The flush runs only when at least one of the twelve static counters is non-zero;
                // when all are zero, nothing is inserted and nothing is reset.
                if (VmsStatistics.oaidSuccess + VmsStatistics.oaidFailure + VmsStatistics.oaidEmpty + VmsStatistics.oaidError
                        + (VmsStatistics.vaidSuccess + VmsStatistics.vaidFailure + VmsStatistics.vaidEmpty + VmsStatistics.vaidError)
                        + (VmsStatistics.aaidSuccess + VmsStatistics.aaidFailure + VmsStatistics.aaidEmpty + VmsStatistics.aaidError) > 0) {
                    ContentValues[] contentValuesArr = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    contentValuesArr[0] = contentValues;
                    // Each identifier's four counters go through buildRecord into one column of a
                    // single row, which is bulk inserted as a one-element array.
                    contentValues.put("oaid", VmsStatistics.buildRecord((VmsStatistics) obj, VmsStatistics.oaidSuccess, VmsStatistics.oaidFailure, VmsStatistics.oaidEmpty, VmsStatistics.oaidError));
                    contentValues.put("vaid", VmsStatistics.buildRecord((VmsStatistics) obj, VmsStatistics.vaidSuccess, VmsStatistics.vaidFailure, VmsStatistics.vaidEmpty, VmsStatistics.vaidError));
                    contentValues.put("aaid", VmsStatistics.buildRecord((VmsStatistics) obj, VmsStatistics.aaidSuccess, VmsStatistics.aaidFailure, VmsStatistics.aaidEmpty, VmsStatistics.aaidError));
                    VmsDbHelper dbHelper = VmsStatistics.database;
                    dbHelper.getClass();
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + dbHelper.context.getContentResolver().bulkInsert(uri, contentValuesArr));
                        } catch (Exception unused) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // All counters return to zero after the attempt, whether or not the insert
                    // succeeded.
                    VmsStatistics.oaidSuccess = 0;
                    VmsStatistics.oaidFailure = 0;
                    VmsStatistics.vaidSuccess = 0;
                    VmsStatistics.vaidFailure = 0;
                    VmsStatistics.aaidSuccess = 0;
                    VmsStatistics.aaidFailure = 0;
                    VmsStatistics.oaidEmpty = 0;
                    VmsStatistics.oaidError = 0;
                    VmsStatistics.vaidEmpty = 0;
                    VmsStatistics.vaidError = 0;
                    VmsStatistics.aaidEmpty = 0;
                    VmsStatistics.aaidError = 0;
                    return;
                }
                return;
            case 14:
                JSONObject crashLog = (JSONObject) obj;
                NpthHolder.initParams.collectVersionInfo();
                // A JSONException while tagging upload_scene is passed to v_2.b, and the upload
                // still goes ahead with the JSON as it stands.
                try {
                    crashLog.put("upload_scene", "direct");
                } catch (JSONException e) {
                    v_2.b(e);
                }
                // The uploaded body is the JSON text, and the last argument passed is true.
                Logger.upload("https://apmplus.volces.com/apm/collect/crash", crashLog.toString(), true);
                return;
            case 15:
                // Clears the shared rewarded flag, then cancels the holder's loading dialog.
                RewardAdHolder.rewardedFlag = Boolean.FALSE;
                ((RewardAdHolder) obj).loadingDialog.cancel();
                return;
            case 16:
                ((SplashAdController) obj).start();
                return;
            default:
                int mode = AppConstants.adPlatform;
                // Despite its name, this is the number of seconds since lastActiveSeconds, and it
                // only appears in the background log line.
                long currentTimeMillis = (System.currentTimeMillis() / 1000) - AppState.lastActiveSeconds;
                Activity activity = ((SplashTimerTask) obj).activity;
                boolean inBackground = false;
                try {
                    Iterator<ActivityManager.RunningAppProcessInfo> it = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
                    while (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        if (next.processName.equals(activity.getPackageName())) {
                            // Any importance but foreground counts as background. If this process
                            // is absent or the lookup throws, the app counts as foreground.
                            inBackground = next.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When in the background, this returns without restamping lastActiveSeconds, so
                // the measured gap keeps growing until a foreground run.
                if (inBackground) {
                    AdDebug.log("APP后台状态time=" + currentTimeMillis + "秒");
                    return;
                }
                // In the foreground, a gap of 20 s or more requests the splash. Last active at
                // 1000 s and now 1025 s gives 25, so it qualifies. splashStarted blocks any later
                // launch, and AdSplashActivity only starts when isAdAllowed() returns true.
                if ((System.currentTimeMillis() / 1000) - AppState.lastActiveSeconds >= 20) {
                    AdDebug.log("应当开启开屏页");
                    if (!AppState.splashStarted) {
                        AppState.splashStarted = true;
                        new InstallFinishHandler("GMSplashAd", activity);
                        if (InstallFinishHandler.isAdAllowed()) {
                            activity.startActivity(new Intent(activity, AdSplashActivity.class));
                        }
                    }
                }
                // Every foreground run restamps lastActiveSeconds, so the next 20-second check
                // measures from this moment.
                AppState.lastActiveSeconds = System.currentTimeMillis() / 1000;
                return;
        }
    }

    /**
     * In a fresh object target is always null here, so the check only guards the activity. With a
     * null activity, target stays null and every bar method and case 6 do nothing.
     */
    public DelayedTask(Activity activity) {
        this.kind = 6;
        if (activity != null && ((com.gyf.immersionbar.f_2) this.target) == null) {
            this.target = new com.gyf.immersionbar.f_2(activity);
        }
    }

    /**
     * Called at the end of both paths in refreshBar; it acts only when the bar exists and its l
     * flag is set.
     */
    public void resetBarState() {
        com.gyf.immersionbar.f_2 bar = (com.gyf.immersionbar.f_2) this.target;
        if (bar != null && bar.l) {
            bar.h.getClass();
        }
    }

    /**
     * Runs j first. On EMUI 3.x it calls e when l is set, f is clear and h.h is true, and calls c
     * otherwise; on any other system it always calls c. resetBarState follows either way.
     */
    public void refreshBar() {
        com.gyf.immersionbar.f_2 bar = (com.gyf.immersionbar.f_2) this.target;
        if (bar != null) {
            bar.j();
            if (OSUtils.isEMUI3_x()) {
                if (bar.l && !bar.f && bar.h.h) {
                    bar.e();
                } else {
                    bar.c();
                }
                resetBarState();
                return;
            }
            bar.c();
            resetBarState();
        }
    }

    /**
     * When a is set, the bar is removed from the static list in com.gyf.immersionbar.c.a. If g is
     * set and a parent bar e exists whose h.k is not 4, the parent's h() runs. Clearing l and
     * target at the end turns every later bar call on this task into a no-op.
     */
    public void destroyBar() {
        com.gyf.immersionbar.f_2 bar = (com.gyf.immersionbar.f_2) this.target;
        if (bar != null) {
            if (bar.a != null) {
                int delegateState = com.gyf.immersionbar.d_2.d;
                ArrayList arrayList = com.gyf.immersionbar.c.a.a;
                if (arrayList != null) {
                    arrayList.remove(bar);
                }
                int registryState = com.gyf.immersionbar.h_2.a;
                com.gyf.immersionbar.h_2 registry = com.gyf.immersionbar.g_2.a;
                bar.h.getClass();
                registry.getClass();
            }
            if (bar.g) {
                com.gyf.immersionbar.f_2 parentBar = bar.e;
                if (parentBar != null) {
                    com.gyf.immersionbar.b barParams = parentBar.h;
                    barParams.getClass();
                    if (barParams.k != 4) {
                        parentBar.h();
                    }
                }
            }
            bar.l = false;
            this.target = null;
        }
    }

    /**
     * Runs j and stops there if f is set. Otherwise, with l set and h present, it calls e on EMUI
     * 3.x when h.i is true, and calls h() only when h.k is not 4.
     */
    public void reapplyBar() {
        com.gyf.immersionbar.f_2 bar = (com.gyf.immersionbar.f_2) this.target;
        if (bar != null) {
            bar.j();
            if (bar.f) {
                return;
            }
            if (bar.l && bar.h != null) {
                if (OSUtils.isEMUI3_x() && bar.h.i) {
                    bar.e();
                } else if (bar.h.k != 4) {
                    bar.h();
                }
            }
        }
    }
}

/*
 * Acts as many unrelated callbacks at once, and the untyped target field is cast to whatever type
 * each role needs. As a dialog builder it forwards calls to an AlertDialog.Builder. As a splash
 * result callback it posts work to an Activity_Splash, and as a download status listener it
 * forwards to a DownloadTask's event listener. As a banner, native or reward-video ad listener it
 * turns SDK callbacks into SparseArray messages passed to a bridge's apply method. Every role
 * casts target without checking, so the constructor and target must match the role the instance is
 * registered for.
 */
package app.ads.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.adapter.AdErrorWrapper;
import app.adapter.AdInfo;
import app.adapter.NativeAdLoader;
import app.adapter.RewardVideoAd;
import app.adapter.RewardVideoLoader;
import app.adapter.VideoAdHolder;
import app.banner.GdtBannerBridge;
import app.banner.GdtBannerLoader;
import app.core.DelegatingHandler;
import app.core.DownloadEventListener;
import R.InstallFinishHandler;
import app.core.TaskRegistry;
import taskinfo.DownloadTaskInfo;
import app.dialog.DialogBuilder;
import app.dialog.DialogHandle;
import app.launch.CallbackRunnable;
import linkmodel.ModelBundle;
import app.model.ModelStore;
import callback.ResultCallback;
import app.report.ErrorReporter;
import app.support.AppUtils;
import task.DownloadTask;
import install.InstallManager;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.l.qp;
import com.ss.android.socialbase.downloader.yo.jc;
import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.network.model.response.adv.AdvFlagResp;

import java.util.List;
import java.util.Map;

public final class AdListenerWrapper implements ResultCallback, UnifiedBannerADListener, NativeADUnifiedListener, ADRewardListener, RewardVideoADListener, jc, DialogBuilder {
    /**
     * Lazily created shared instance, with mode 0 and a null target. It is volatile so that
     * double-checked locking in getInstance never hands another thread a partly built object.
     */
    public static volatile AdListenerWrapper instance;
    /**
     * Only onNoAD and onReward read mode. In onNoAD, 4 means a banner target and any other value a
     * native loader. In onReward, 6 means an AdInfo target and any other value a reward-video
     * loader. The Activity constructor sets mode to 9.
     */
    public final int mode;
    /**
     * The object the callbacks act on; its type depends on which interface method is called.
     */
    public Object target;

    /**
     * Leaves target null, so the dialog setters do nothing and show returns a handler with no
     * dialog.
     */
    public AdListenerWrapper(int type) {
        mode = type;
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, made under
     * the lock, stops two racing threads from each creating an instance.
     */
    public static AdListenerWrapper getInstance() {
        if (instance == null) {
            synchronized (AdListenerWrapper.class) {
                if (instance == null)
                    instance = new AdListenerWrapper(null, 0);
            }
        }
        return instance;
    }

    /**
     * Returns without doing anything when InstallManager has no context. Otherwise it starts
     * TTDelegateActivity with type 10 and the given app info id as extras.
     */
    public static void openDownloadDetail(long appInfoId) {
        Object delegate = TTDelegateActivity.d;
        if (InstallManager.getContext() == null)
            return;
        Intent intent = new Intent(InstallManager.getContext(), TTDelegateActivity.class);
        // Android requires a new task when an activity is started from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 10);
        intent.putExtra("app_info_id", appInfoId);
        InstallManager.getContext().startActivity(intent);
    }

    /**
     * Precondition: ModelStore must hold a model for this id whose model is a DownloadTaskInfo,
     * since both are used without checks. A registered InstallTask found by that key is started
     * with both flags true. When no task is found, error 11 is reported with the id, along with a
     * monitor error.
     */
    public static void startDownload(long id) {
        ModelBundle bundle = ModelStore.instance.getModel(id);
        InstallTask task = TaskRegistry.getInstance().findTask(((DownloadTaskInfo) bundle.model).key);
        if (task != null) {
            task.start(true, true);
            return;
        }
        ErrorReporter.report(11, id);
        InstallFinishHandler.reportMonitorError("startDownload handler null");
    }

    /**
     * Like the other setters, this forwards only when a builder is present and returns this for
     * chaining, so on a wrapper without a builder the calls are silently ignored.
     */
    @Override
    public final DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener onClickListener) {
        if (target != null) {
            AlertDialog.Builder builder = (AlertDialog.Builder) target;
            builder.setPositiveButton(resId, onClickListener);
        }
        return this;
    }

    /**
     * Returns null rather than this, so callers must not chain further calls on its result.
     */
    @Override
    public final DialogBuilder configure() {
        return null;
    }

    @Override
    public final DialogBuilder setTitle(int resId) {
        if (target != null) {
            AlertDialog.Builder builder = (AlertDialog.Builder) target;
            builder.setTitle(resId);
        }
        return this;
    }

    @Override
    public final DialogBuilder setMessage(String message) {
        if (target != null) {
            AlertDialog.Builder builder = (AlertDialog.Builder) target;
            builder.setMessage(message);
        }
        return this;
    }

    @Override
    public final DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        if (target != null) {
            AlertDialog.Builder builder = (AlertDialog.Builder) target;
            builder.setOnCancelListener(onCancelListener);
        }
        return this;
    }

    @Override
    public final DialogHandle show() {
        AlertDialog.Builder builder = (AlertDialog.Builder) target;
        DelegatingHandler handler = new DelegatingHandler(9);
        if (builder != null)
            handler.target = builder.show();
        return handler;
    }

    @Override
    public final void onSuccess(Object result) {
        AdvFlagResp adv = (AdvFlagResp) result;
        CallbackRunnable runnable = new CallbackRunnable(0, this, adv);
        ((Activity_Splash) target).runOnUiThread(runnable);
    }

    @Override
    public final void b(qp downloadInfo, com.ss.android.socialbase.downloader.nr.b detail, int status) {
        DownloadEventListener listener = ((DownloadTask) target).eventListener;
        if (listener != null)
            listener.onEvent(downloadInfo, detail, status);
    }

    @Override
    public final DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener onClickListener) {
        if (target != null) {
            AlertDialog.Builder builder = (AlertDialog.Builder) target;
            builder.setNegativeButton(resId, onClickListener);
        }
        return this;
    }

    @Override
    public final void onFailure(String message) {
        Activity_Splash.showCountdown((Activity_Splash) target, 0L);
    }

    @Override
    public final void onADClick() {
        AppUtils.logDebug("adn onADClick");
        RewardVideoAd admwrapper = ((RewardVideoLoader) target).ad;
        if (admwrapper != null && admwrapper.bridge != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 60004);
            sparseArray.put(-99999985, Void.class);
            admwrapper.bridge.apply(sparseArray);
        }
    }

    @Override
    public final void onADClicked() {
        GdtBannerBridge banner = (GdtBannerBridge) target;
        if (banner.mGMAd != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 1009);
            sparseArray.put(-99999985, Void.class);
            banner.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public final void onADClose() {
        AppUtils.logDebug("adn onADClose");
        RewardVideoAd admwrapper = ((RewardVideoLoader) target).ad;
        if (admwrapper != null && admwrapper.bridge != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 60006);
            sparseArray.put(-99999985, Void.class);
            admwrapper.bridge.apply(sparseArray);
        }
    }

    @Override
    public final void onADClosed() {
        GdtBannerBridge banner = (GdtBannerBridge) target;
        if (banner.mGMAd != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 1014);
            sparseArray.put(-99999985, Void.class);
            banner.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public final void onADExpose() {
    }

    @Override
    public final void onADExposure() {
        GdtBannerBridge banner = (GdtBannerBridge) target;
        if (banner.mGMAd != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 1008);
            sparseArray.put(-99999985, Void.class);
            banner.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public final void onADLeftApplication() {
        GdtBannerBridge banner = (GdtBannerBridge) target;
        if (banner.mGMAd != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 1016);
            sparseArray.put(-99999985, Void.class);
            banner.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public final void onADLoad() {
        AppUtils.logDebug("adn onADLoad");
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.bridge != null) {
            loader.prepareAd();
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, loader.ad);
            loader.bridge.apply(sparseArray);
        }
    }

    @Override
    public final void onADLoaded(List list) {
        AppUtils.logDebug("onADLoaded native list = " + list + " list.size = " + (list != null ? Integer.valueOf(list.size()) : 0));
        NativeAdLoader loader = (NativeAdLoader) target;
        if (loader.bridge != null && list != null && list.size() > 0) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            VideoAdHolder videoAdHolder = new VideoAdHolder();
            videoAdHolder.active = false;
            videoAdHolder.listener = new AdEventListener(videoAdHolder, 5);
            videoAdHolder.adData = (NativeUnifiedADData) list.get(0);
            sparseArray.put(50005, videoAdHolder);
            loader.bridge.apply(sparseArray);
        }
    }

    @Override
    public final void onADReceive() {
        GdtBannerBridge banner = (GdtBannerBridge) target;
        if (!banner.notified) {
            banner.notified = true;
            UnifiedBannerView bannerView = banner.bannerView;
            GdtBannerLoader loader = banner.loader;
            if (bannerView != null) {
                if (loader.mediationLoader.isClientBidding()) {
                    int ecpm = banner.bannerView.getECPM();
                    if (ecpm <= 0)
                        ecpm = 0;
                    banner.setCpm(ecpm);
                } else if (loader.mediationLoader.isMultiBidding())
                    banner.setCpmLevel(banner.bannerView.getECPMLevel());
            }
            loader.mediationLoader.notifyAdSuccess(banner, banner.mGMAd);
        }
    }

    @Override
    public final void onADShow() {
        AppUtils.logDebug("adn onADShow");
        RewardVideoAd admwrapper = ((RewardVideoLoader) target).ad;
        if (admwrapper != null && admwrapper.bridge != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 60002);
            sparseArray.put(-99999985, Void.class);
            admwrapper.bridge.apply(sparseArray);
        }
    }

    @Override
    public final void onError(AdError adError) {
        AppUtils.logDebug("adnOnError adError = " + adError);
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.bridge != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            loader.bridge.apply(sparseArray);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        switch(mode) {
            case 4:
                GdtBannerBridge banner = (GdtBannerBridge) target;
                if (!banner.notified) {
                    banner.notified = true;
                    banner.loader.mediationLoader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                }
                return;
            default:
                AppUtils.logDebug("onNoAD adError = " + adError);
                NativeAdLoader.notifyLoadFailed((NativeAdLoader) target, adError);
                return;
        }
    }

    @Override
    public final void onReward(Map map) {
        switch(mode) {
            case 6:
                Log.d("AdBridge", "onReward map = " + map);
                AdInfo info = (AdInfo) target;
                if (info.callback != null) {
                    android.util.SparseArray<Object> rewardArray = new android.util.SparseArray<Object>();
                    rewardArray.put(-99999987, 60007);
                    rewardArray.put(-99999985, Void.class);
                    rewardArray.put(50010, map);
                    info.callback.apply(rewardArray);
                }
                return;
            default:
                Log.d("AdBridge", "adn onReward map = " + map);
                RewardVideoAd admwrapper = ((RewardVideoLoader) target).ad;
                if (admwrapper != null && admwrapper.bridge != null) {
                    android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
                    sparseArray.put(-99999987, 60007);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50010, map);
                    admwrapper.bridge.apply(sparseArray);
                }
        }
    }

    @Override
    public final void onVideoCached() {
        AppUtils.logDebug("adn onVideoCached");
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.bridge != null) {
            loader.prepareAd();
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 60003);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, loader.ad);
            loader.bridge.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoComplete() {
        AppUtils.logDebug("adn onVideoComplete");
        RewardVideoAd admwrapper = ((RewardVideoLoader) target).ad;
        if (admwrapper != null && admwrapper.bridge != null) {
            android.util.SparseArray<Object> sparseArray = new android.util.SparseArray<Object>();
            sparseArray.put(-99999987, 60005);
            sparseArray.put(-99999985, Void.class);
            admwrapper.bridge.apply(sparseArray);
        }
    }

    /**
     * Dialog role: the builder is created here from the activity, so the setters and show work on
     * it.
     */
    public AdListenerWrapper(Activity activity) {
        mode = 9;
        target = new AlertDialog.Builder(activity);
    }

    /**
     * General constructor for the ad, download and splash roles; source must already be of the
     * type the role's methods cast to.
     */
    public AdListenerWrapper(Object source, int type) {
        mode = type;
        target = source;
    }
}

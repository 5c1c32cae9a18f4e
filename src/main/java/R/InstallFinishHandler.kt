/*
 * Connects a download library's callbacks to install-finish tracking, delayed notifications,
 * app-link opening and monitor reporting for downloaded apps. Each instance carries an integer
 * type that selects its behaviour: type 4 runs install checks on a lazily built thread pool, other
 * types batch items through dispatchInstallFinish, and type 9 discards throwables. The
 * event-forwarding callbacks resolve a download id to a download info and then to a DownloadItem
 * through ModelManager, and drop the event when either lookup fails. The companion holds static
 * helpers: settings-gated schedulers and blocking install pollers, error reporting that throws
 * only in debuggable builds, Base64 and hex decoding into ByteData, path helpers, and
 * SharedPreferences persistence of install and download records.
 */
package R

import app.launch.AdFlagHelper
import state.AppState
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.link.AppLinkUtils
import bytes.ByteChecks
import bytes.ByteData
import bytes.FilePath
import bytes.TextBuffer
import feedback.FeedbackCallback
import com.bytedance.sdk.component.vt.yo.yo
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import com.ss.android.socialbase.appdownloader.DownloadHandlerService
import com.ss.android.socialbase.downloader.am.qp
import com.ss.android.socialbase.downloader.downloader.kc
import com.ss.android.socialbase.downloader.notification.iz
import com.ss.android.socialbase.downloader.yo.ra
import com.beldeno.finances.network.model.response.adv.AdvFlagResp
import debug.AdDebug
import delayed.NotificationTask
import log.Logger
import image.BitmapCallback
import image.BitmapProcessor
import install.InstallCallback
import item.DownloadItem
import lifecycle.Releasable
import loader.LoadListener
import model.InstallArgs
import model.InstallHandlerHolder
import downloads.DownloadManagerHolder as ModelManager
import monitor.MonitorException
import callback.ResultCallback
import notify.DownloadNotification
import app.util.AdEventListener
import app.util.LruMap
import notify.NotificationPermission
import org.json.JSONException
import org.json.JSONObject
import pathutil.HexDigits
import pathutil.PathBytes
import pathutil.PathRoots
import receiver.DownloadReceiverManager
import install.InstallManager as GlobalInfo
import sdk.PollingHandlerHolder
import app.ads.bridge.TaskRunner
import executor.TaskExecutor
import executor.TaskExecutor as SplashHost
import linkhelper.AppLinkHelper
import tasks.CollectionTask
import tasks.InstallCheckTask
import util.ToolUtils
import java.io.File
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit

class InstallFinishHandler : ResultCallback, ra, kc, BitmapCallback, BitmapProcessor, NativeExpressMediaListener, qp,
    LoadListener, Releasable {
    /**
     * Selects behaviour in startInstallFinishCheck (4 uses the pool) and handleThrowable (9
     * ignores). The String constructor fixes it at 28, and the reporting helpers create type 8
     * monitor handlers.
     */
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Stores g in the shared sAdType and immediately re-evaluates isAdAllowed, which also clears
     * sActiveHandler when AppState.pangleReady is false. The context is cast to Activity, so a
     * non-null context of another kind throws ClassCastException.
     */
    constructor(g: String?, context: Context?) {
        type = 28
        val activity: Activity? = context as Activity?
        sAdType = g
        isAdAllowed()
    }

    /**
     * Acts only when the per-download setting notification_opt_2 is 1. It warms the icon cache,
     * then posts a NotificationTask in mode 1 after delaySeconds; for example, 30 becomes a 30000
     * ms delay. The three schedule methods differ only in this mode value (0, 1 or 2).
     */
    fun scheduleNotificationDelay(item: DownloadItem, delaySeconds: Long) {
        val appId = item.downloadId
        if (com.ss.android.socialbase.downloader.cd.b.b(appId).iz("notification_opt_2") != 1) {
            return
        }
        preloadAppIcon(appId)
        SplashHost.instance.postDelayed(NotificationTask(this, appId, item, 1), delaySeconds * 1000L)
    }

    override fun onBitmapReady(bitmap: Bitmap?, bitmap2: Bitmap?) {}

    /**
     * Always returns false and leaves the bitmap untouched.
     */
    override fun blur(context: Context?, bitmap: Bitmap?, f2: Float): Boolean {
        return false
    }

    override fun onLoad(s: String?) {}

    override fun release() {}

    /**
     * Forwards a download-library event as a full event, and sends nothing unless the id maps to a
     * download info and then to a DownloadItem. For install_view_result, the download info and
     * model_id are written into a new JSONObject built from the payload, so the caller's object
     * itself gets no extra fields.
     */
    override fun b(downloadId: Int, s: String?, jsonObject: JSONObject?) {
        val info = com.ss.android.socialbase.downloader.downloader.l.iz(GlobalInfo.getContext()).am(downloadId)
        if (info != null) {
            val item: DownloadItem? = ModelManager.instance.findItem(info)
            if (item != null) {
                var json: JSONObject? = jsonObject
                if ("install_view_result" == s) {
                    val viewJson = JSONObject()
                    AppLinkUtils.copyAll(jsonObject, viewJson)
                    JsonFiller.fillDownloadInfo(info, viewJson)
                    AppLinkHelper.putSafe(viewJson, "model_id", item.id)
                    json = viewJson
                }
                Logger.sendEvent(null, s, json, item)
            }
        }
    }

    /**
     * Uses the same lookup chain as b, but sends through sendSimpleEvent with the payload
     * unchanged.
     */
    override fun iz(downloadId: Int, s: String?, json: JSONObject?) {
        val info = com.ss.android.socialbase.downloader.downloader.l.iz(GlobalInfo.getContext()).am(downloadId)
        if (info != null) {
            val item: DownloadItem? = ModelManager.instance.findItem(info)
            if (item != null) {
                Logger.sendSimpleEvent(s, json, item)
            }
        }
    }

    /**
     * Always returns false.
     */
    override fun iz(info: com.ss.android.socialbase.downloader.l.qp?): Boolean {
        return false
    }

    /**
     * Handles a click on a finished download's notification; a null info returns false before
     * anything else runs. With a matching item, it logs applink_click, tries the item's openUrl,
     * and reports the outcome by the result type: 1 is a URL deeplink, 3 a package open, 4 a
     * package-open failure, and anything else a monitor error. Without an item, it passes info.y()
     * to openByPackage. Both branches then pass info.l() to iz.b().f and return true.
     */
    override fun qp(info: com.ss.android.socialbase.downloader.l.qp?): Boolean {
        if (info == null) {
            return false
        }
        val item: DownloadItem? = ModelManager.instance.findItem(info)
        if (item != null) {
            val openUrl: String? = item.openUrl
            val json = JSONObject()
            AppLinkHelper.fillModelInfo(json, item)
            AppLinkHelper.putSafe(json, "applink_source", "notify_click_by_sdk")
            Logger.sendEvent(null, "applink_click", json, item)
            var downloadedPackageModel = AppLinkHelper.openByUrl(openUrl, item)
            // When the URL attempt returns type 2, the package attempt replaces its result.
            // reportUrlOpenFail runs only for a non-empty openUrl, so an item without a URL goes
            // silently to the package attempt.
            if (downloadedPackageModel!!.type == 2) {
                if (!TextUtils.isEmpty(openUrl)) {
                    AppLinkUtils.reportUrlOpenFail("notify_by_url", downloadedPackageModel, json, item)
                }
                downloadedPackageModel = AppLinkHelper.openByPackage(GlobalInfo.getContext(), item.packageName, item)
            }
            when (downloadedPackageModel!!.type) {
                1 -> AppLinkUtils.handleDeeplinkUrl("notify_by_url", json, item)

                3 -> AppLinkUtils.handleDeeplinkPackage("notify_by_package", json, item)

                4 -> AppLinkUtils.reportDeeplinkAppOpenFail("notify_by_package", downloadedPackageModel, json, item)
                else -> reportMonitorError("AppLinkClickNotification default")
            }
        } else {
            AppLinkHelper.openByPackage(GlobalInfo.getContext(), info.y(), null)
        }
        iz.b().f(info.l())
        return true
    }

    /**
     * Returns true whenever notification_opt_2 is 1 for this download. In that case, when
     * info.yk() is -2, it also hands the info, the reserve-wifi listener and the k(info.l())
     * result to DownloadHandlerService.a. With the option off, the answer is whether
     * disable_delete_dialog is 1.
     */
    override fun b(info: com.ss.android.socialbase.downloader.l.qp): Boolean {
        val settings = com.ss.android.socialbase.downloader.cd.b.b(info.l())
        if (settings.iz("notification_opt_2") == 1) {
            if (info.yk() == -2) {
                val reserveWifiListener =
                    DownloadReceiverManager.getInstance().reserveWifiListener
                val clickHandler = com.ss.android.socialbase.downloader.downloader.l.iz(GlobalInfo.getContext()).k(info.l())
                DownloadHandlerService.a(GlobalInfo.getContext(), info, reserveWifiListener, clickHandler)
            }
            return true
        }
        return settings.b("disable_delete_dialog", 0) == 1
    }

    /**
     * Reports pause_reserve_wifi with the status and source. The event is still sent when no
     * DownloadItem matches the info, with a null item, and a JSONException is only logged.
     */
    override fun b(info: com.ss.android.socialbase.downloader.l.qp?, status: Int, source: Int) {
        val item: DownloadItem? = ModelManager.instance.findItem(info)
        val json = JSONObject()
        try {
            json.putOpt("reserve_wifi_source", source)
            json.putOpt("reserve_wifi_status", status)
        } catch (e: JSONException) {
            com.bytedance.sdk.component.utils.v_2.b(e)
        }
        Logger.sendSimpleEvent("pause_reserve_wifi", json, item)
    }

    /**
     * Same gate and icon preload as scheduleNotificationDelay, posting the NotificationTask in
     * mode 2.
     */
    fun scheduleInstallCheck(item: DownloadItem, delaySeconds: Long) {
        val appId = item.downloadId
        if (com.ss.android.socialbase.downloader.cd.b.b(appId).iz("notification_opt_2") != 1) {
            return
        }
        preloadAppIcon(appId)
        SplashHost.instance.postDelayed(NotificationTask(this, appId, item, 2), delaySeconds * 1000L)
    }

    /**
     * Same gate and icon preload again, posting the NotificationTask in mode 0.
     */
    fun scheduleNotificationRefresh(item: DownloadItem, delaySeconds: Long) {
        val appId = item.downloadId
        if (com.ss.android.socialbase.downloader.cd.b.b(appId).iz("notification_opt_2") != 1) {
            return
        }
        preloadAppIcon(appId)
        SplashHost.instance.postDelayed(NotificationTask(this, appId, item, 0), delaySeconds * 1000L)
    }

    /**
     * Type 4 runs an InstallCheckTask in mode 1 on the shared pool. Every other type wraps the
     * item in a one-element list and passes it to dispatchInstallFinish.
     */
    fun startInstallFinishCheck(item: DownloadItem) {
        when (type) {
            4 -> {
                if (!TextUtils.isEmpty("n")) {
                    TextUtils.isEmpty("tryListenInstallFinish")
                }
                val executor = SplashHost.instance
                val task = InstallCheckTask(1, this, item)
                // Lazily create the shared install-check pool.
                if (executor.installCheckPool as yo? == null) {
                    // Double-checked under the TaskExecutor class lock, so concurrent first calls
                    // create only one pool and later calls skip the lock.
                    synchronized(TaskExecutor::class.java) {
                        if (executor.installCheckPool as yo? == null) {
                            executor.installCheckPool = yo(
                                5, Int.MAX_VALUE, 30L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(),
                                com.ss.android.socialbase.downloader.u.b(
                                    InstallFinishHandler::class.java.name + "-InstallFinishCheckCPUThreadPool"
                                )
                            )
                        }
                    }
                }
                (executor.installCheckPool as yo).execute(task)
            }

            else -> {
                val list = ArrayList<DownloadItem>()
                list.add(item)
                dispatchInstallFinish(list)
            }
        }
    }

    /**
     * Type 9 discards throwables. Every other type calls reportThrowable with throwInDebug true,
     * so a debuggable build throws MonitorException while enable_monitor is on.
     */
    fun handleThrowable(th: Throwable, str: String?) {
        when (type) {
            9 -> {}
            else -> reportThrowable(true, th, str)
        }
    }

    /**
     * Synchronized on the instance. Null or empty input returns without submitting; otherwise the
     * whole collection goes to one CollectionTask in mode 2.
     */
    @Synchronized
    fun dispatchInstallFinish(collection: Collection<*>?) {
        if (collection == null || collection.isEmpty()) {
            return
        }
        SplashHost.instance.submit(CollectionTask(2, this, collection), true)
    }

    private fun ignoreThrowable(th: Throwable, str: String) {}

    /**
     * Expects an AdvFlagResp; any other type throws ClassCastException before the try. It copies
     * adv4Wait into AppState only when positive, so 0 or a negative value keeps the previous wait.
     * Exceptions while applying the flags are printed and swallowed.
     */
    override fun onSuccess(result: Any?) {
        val resp: AdvFlagResp = result as AdvFlagResp
        try {
            AdFlagHelper.applyAdFlags(resp)
            if (resp.adv4Wait > 0) {
                AppState.adv4Wait = resp.adv4Wait
            }
        } catch (th: Exception) {
            th.printStackTrace()
        }
    }

    /**
     * All ten native express video callbacks from here on are empty.
     */
    override fun onVideoCached(nativeExpressADVar: NativeExpressADView?) {
    }

    override fun onVideoComplete(nativeExpressADVar: NativeExpressADView?) {
    }

    override fun onVideoError(nativeExpressADVar: NativeExpressADView?, adErrorVar: AdError?) {
    }

    override fun onVideoInit(nativeExpressADVar: NativeExpressADView?) {
    }

    override fun onVideoLoading(nativeExpressADVar: NativeExpressADView?) {
    }

    override fun onVideoPageClose(nativeExpressADVar: NativeExpressADView?) {
    }

    override fun onVideoPageOpen(nativeExpressADVar: NativeExpressADView?) {
    }

    override fun onVideoPause(nativeExpressADVar: NativeExpressADView?) {
    }

    override fun onVideoReady(nativeExpressADVar: NativeExpressADView?, j2: Long) {
    }

    override fun onVideoStart(nativeExpressADVar: NativeExpressADView?) {
    }
    companion object {
        /**
         * isAdAllowed removes this handler from AdFlagHelper.store and nulls it when
         * AppState.pangleReady is false.
         */
        @JvmField
        var sActiveHandler: InstallFinishHandler? = null
        @JvmField
        @Volatile
        var sInstance: InstallFinishHandler? = null
        @JvmField
        @Volatile
        var sSharedInstance: InstallFinishHandler? = null
        /**
         * Set by registerInstallReceiver before the enable_app_install_receiver check, so it
         * becomes true even when no receiver is registered.
         */
        @JvmField
        var sReceiverRegistered: Boolean = false
        /**
         * The ad type name that isAdAllowed switches on. The String constructor sets it, and it is
         * shared by every instance.
         */
        @JvmField
        var sAdType: String? = null

        /**
         * Acts only while enable_monitor is 1 (the default). A debuggable app throws
         * MonitorException wrapping a RuntimeException of message. Otherwise it builds a msg/stack
         * JSON for the call site and makes sure GlobalInfo has a type 8 monitor handler.
         */
        @JvmStatic
        fun reportMonitorError(message: String?) {
            if (GlobalInfo.settings().optInt("enable_monitor", 1) == 1) {
                val th: Throwable = RuntimeException(message)
                val context = GlobalInfo.getContext()
                var debuggable = false
                try {
                    // If reading applicationInfo fails, debuggable stays false and the report path
                    // runs instead of the throw.
                    debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                } catch (unused: Exception) {
                }
                if (debuggable) {
                    throw MonitorException(th)
                }
                val json = JSONObject()
                AppLinkHelper.putSafe(json, "msg", message)
                // A fresh Throwable captures the caller's stack, because no real exception exists
                // here.
                val caller = Throwable()
                var stackTraceString: String? = null
                try {
                    stackTraceString = Log.getStackTraceString(caller)
                } catch (unused2: Exception) {
                }
                AppLinkHelper.putSafe(json, "stack", stackTraceString)
                if (GlobalInfo.monitorHandler == null) {
                    GlobalInfo.monitorHandler = InstallFinishHandler(8)
                }
            }
        }

        /**
         * Blocks the calling thread. It sleeps one interval first, then checks up to count times
         * with an interval between checks but none after the last. It returns true at the first
         * positive check, after telling AppInstallTracker. For example, count 3 with 20000 ms
         * sleeps, checks, sleeps, checks, sleeps and checks, for at most 60 s of sleep. A count of
         * 0 or less sleeps once and returns false.
         */
        @JvmStatic
        fun pollInstallFinish(count: Int, intervalMs: Int, item: DownloadItem): Boolean {
            if (!TextUtils.isEmpty("n")) {
                TextUtils.isEmpty("realListenInstallFinishEvent")
            }
            val delay = intervalMs.toLong()
            SystemClock.sleep(delay)
            var indexDown = count
            while (indexDown > 0) {
                if (ToolUtils.isInstalled(item)) {
                    AppInstallTracker.getInstance().onAppInstalled(item.packageName)
                    "\u68c0\u6d4b\u5230\u5b89\u88c5\u6210\u529f\uff0c\u5f53\u524d\u5269\u4f59\u7684\u8f6e\u8be2\u6b21\u6570\u4e3a"
                        .plus(indexDown.toString())
                    if (!TextUtils.isEmpty("n")) {
                        TextUtils.isEmpty("realListenInstallFinishEvent")
                    }
                    return true
                }
                // Breaking at zero skips a pointless sleep after the final check.
                indexDown--
                if (indexDown == 0) {
                    break
                }
                SystemClock.sleep(delay)
            }
            return false
        }

        /**
         * Copies the whole array into a new ByteData, so later writes to bArr do not affect the
         * result. The range check covers offset 0 through the full length.
         */
        @JvmStatic
        fun toByteString(bArr: ByteArray): ByteData {
            val length = bArr.size
            ByteChecks.checkOffsetAndCount(bArr.size, 0, length)
            return ByteData(bArr.copyOfRange(0, length))
        }

        /**
         * Resets AppState.adAvailable to false and never sets it back. With pangleReady, it
         * returns true only when the switch for sAdType is on and the NO_AD task parameter is not
         * true. A null or unknown sAdType leaves enabled false. Without pangleReady, it drops
         * sActiveHandler from AdFlagHelper.store and returns false.
         */
        @JvmStatic
        fun isAdAllowed(): Boolean {
            AppState.adAvailable = false
            if (AppState.pangleReady) {
                var enabled: Boolean = false
                when (sAdType) {
                    "GMInterstitialFullAd" -> {
                        //GM 全屏插屏
                        enabled = AppState.interstitialAdOn
                    }
                    "GMSplashAd" -> {
                        //GM 开屏
                        enabled = AppState.splashAdOn
                    }
                    "GMBannerAd" -> {
                        //GM 原生banner
                        enabled = AppState.bannerAdOn
                    }
                    "GMRewardAd" -> {
                        //GM 激励视频
                        enabled = AppState.rewardAdOn
                    }
                    "GMNativeAd" -> {
                        //GM 原生
                        enabled = AppState.nativeAdOn
                    }
                }
                AdDebug.log(
                    "广告类型="
                            + sAdType
                            + " 穿山甲是否正常=true "
                            + "强制无广告="
                            + java.lang.Boolean.parseBoolean(
                        (TaskRunner.getInstance().params as Map<String, String>).getOrDefault(
                            "NO_AD",
                            false.toString()
                        )
                    )
                            + " " + "当前广告类型是开=".plus(enabled)
                )
                // parseBoolean accepts only "true" in any letter case, so a missing NO_AD falls
                // back to "false", and a value such as "yes" also counts as false.
                if (!java.lang.Boolean.parseBoolean(
                        (TaskRunner.getInstance().params as Map<String, String>).getOrDefault("NO_AD", false.toString())
                    ) && enabled
                ) {
                    return true
                }
            } else if (sActiveHandler != null) {
                AdFlagHelper.store.remove(sActiveHandler)
                sActiveHandler = null
            }
            return false
        }

        /**
         * Strips base's UTF-8 text from the front of path as a plain string prefix, turns
         * backslashes into '/', and resolves the rest against PathRoots.ROOT. For example, path
         * a/b/c with base a/b leaves "/c" to resolve. When path does not start with base, the
         * whole path is resolved.
         */
        @JvmStatic
        fun relativePath(path: FilePath, base: FilePath): FilePath {
            val basePath: String = base.bytes.utf8()
            return PathRoots.ROOT
                .resolve(path.bytes.utf8().removePrefix(basePath).replace('\\', '/'))
        }

        /**
         * Takes the part after the last '/', or after the last '\' when there is no slash, and
         * returns true only if it is not blank. For example, dir/file gives true and dir/ gives
         * false. A two-byte path with a non-null volumeLetter() counts as having an empty name and
         * gives false.
         */
        @JvmStatic
        fun isValidPath(path: FilePath): Boolean {
            var bytes = path.bytes
            var index = bytes.lastIndexOf(PathBytes.SLASH)
            if (index == -1) {
                index = bytes.lastIndexOf(PathBytes.BACKSLASH)
            }
            if (index != -1) {
                index++
                bytes = bytes.substring(index)
            } else if (path.volumeLetter() != null && bytes.size() == 2) {
                bytes = ByteData.EMPTY
            }
            return !bytes.utf8().isBlank()
        }

        /**
         * Warms the icon cache for a download. It submits an IconLoadTask only when
         * AdEventListener's LruMap has no bitmap for appId and the download info has a non-empty
         * url from fg(). The cache is looked up again just before submitting.
         */
        @JvmStatic
        fun preloadAppIcon(appId: Int) {
            val iconCache = AdEventListener.getInstance()
            val cacheIcon = (iconCache.target as LruMap).get(appId) as Bitmap?
            if (cacheIcon == null) {
                val info = com.ss.android.socialbase.downloader.downloader.l.iz(GlobalInfo.getContext()).am(appId)
                if (info != null) {
                    val iconCache1 = AdEventListener.getInstance()
                    val url: String? = info.fg()
                    if (!TextUtils.isEmpty(url)) {
                        if ((iconCache1.target as LruMap).get(appId) as Bitmap? == null) {
                            com.ss.android.socialbase.downloader.downloader.qp.v()
                                .submit(IconLoadTask(appId, iconCache1, 2, url))
                        }
                    }
                }
            }
        }

        /**
         * Acts only when report_api_hijack is on for the download and targetVersion is positive.
         * It sends api_hijack when the installed version exceeds the target by more than
         * check_api_hijack_version_code_diff (default 500). For example, target 100 with installed
         * 700 gives a diff of 600 and reports; installed 600 gives exactly 500 and does not.
         */
        @JvmStatic
        fun reportApiHijack(targetVersion: Int, installedVersion: Int, item: DownloadItem?) {
            if (item == null) {
                return
            }
            val settings = com.ss.android.socialbase.downloader.cd.b.b(item.downloadId)
            if (settings.b("report_api_hijack", 0) == 0) {
                return
            }
            val diff = installedVersion - targetVersion
            if (targetVersion > 0 && diff > settings.b("check_api_hijack_version_code_diff", 500)) {
                val json = JSONObject()
                try {
                    json.put("version_code_diff", diff)
                    json.put("installed_version_code", installedVersion)
                    json.put("hijack_type", 1)
                } catch (e: JSONException) {
                    com.bytedance.sdk.component.utils.v_2.b(e)
                }
                Logger.sendEvent(null, "api_hijack", json, item)
            }
        }


        /**
         * The callback and sReceiverRegistered change before the enable_app_install_receiver
         * check, so they are updated even when registration is then skipped. Otherwise the
         * receiver is registered and the manager is asked to unregister it after duration.
         */
        @JvmStatic
        fun registerInstallReceiver(duration: Int, callback: InstallCallback?) {
            "\u52a8\u6001\u5e7f\u64ad\u76d1\u542c\u7684\u6301\u7eed\u65f6\u95f4\u4e3a:".plus(duration.toString())
            if (!TextUtils.isEmpty("n")) {
                TextUtils.isEmpty("registerMarketInstallFinishBroadcast")
            }
            // Each caller's callback replaces the last one, so an install goes to the newest
            // download.
            DownloadReceiverManager.getInstance().installCallback = callback
            sReceiverRegistered = true
            val manager = DownloadReceiverManager.getInstance()
            if (com.ss.android.socialbase.downloader.cd.b.qp().b("enable_app_install_receiver", 1) <= 0) {
                return
            }
            manager.registerReceiver()
            manager.unregisterAfter(duration)
        }

        /**
         * When notification permission is off, it writes error_code 1004 into json; when the
         * download info is missing, it writes 1005. In both cases it returns without showing
         * anything. Otherwise any notification iz.b() already holds for id is first passed to f. A
         * DownloadNotification built from the info is then passed to iz.b().b and reported as
         * download_notification_show.
         */
        @JvmStatic
        fun showDownloadNotification(h: InstallFinishHandler, id: Int, item: DownloadItem, json: JSONObject) {
            if (!NotificationPermission.isEnabled()) {
                AppLinkHelper.putSafe(json, "error_code", 1004)
                return
            }
            val info = com.ss.android.socialbase.downloader.downloader.l.iz(GlobalInfo.getContext()).am(id)
            if (info == null) {
                AppLinkHelper.putSafe(json, "error_code", 1005)
                return
            }
            if (iz.b().nr(id) != null) {
                iz.b().f(id)
            }
            val context = GlobalInfo.getContext()
            val title = info.k()
            info.g()
            info.am()
            val extra = info.fm()
            val notification = DownloadNotification(context, id, title, extra)
            notification.b(info.a())
            notification.iz(info.ig())
            notification.b(info.yk(), null, false, false)
            iz.b().b(notification)
            notification.b(null, false)
            Logger.sendEvent(null, "download_notification_show", json, item)
        }

        /**
         * Runs on the caller's thread and can block for many minutes. When the polling-thread
         * switch is on, globally or per item, and the item is in a market scene, it polls every 20
         * s across a receiver window. The window is market_install_finish_check_time (default 600
         * s) for scene 4, otherwise app_install_keep_receiver_time_s (default 60 s). Every other
         * item polls 15 times at 20 s.
         */
        @JvmStatic
        fun tryListenInstallFinish(h: InstallFinishHandler, item: DownloadItem) {
            JSONObject()
            val b2 = AppLinkHelper.getSettings(item).b("ttdownloader_app_install_detect_count", 15)
            val b3 =
                AppLinkHelper.getSettings(item).b("ttdownloader_app_install_detect_interval_ms", 20000)
            if ((GlobalInfo.settings().optInt("market_install_finish_opt_polling_thread", 0) == 1 || AppLinkHelper.getSettings(
                    item
                ).b("market_install_finish_opt_polling_thread", 0) == 1
                        ) && ToolUtils.isMarketScene(item)
            ) {
                if (!TextUtils.isEmpty("n")) {
                    TextUtils.isEmpty("tryListenInstallFinishEvent")
                }
                val keepReceiverSeconds: Int =
                    if (item.scene == 4) GlobalInfo.settings().optInt("market_install_finish_check_time", 600) else AppLinkHelper.getSettings(
                        item
                    ).b("app_install_keep_receiver_time_s", 60)
                // One poll for each full 20 s of the window, plus one. For example, 60 s gives
                // 60000/20000+1 = 4 polls, and 600 s gives 31.
                val pollCount = (keepReceiverSeconds * 1000 / 20000) + 1
                "\u4e00\u7ea7\u8f6e\u8be2\u6b21\u6570\uff0c\u5373\u5e7f\u64ad\u751f\u6548\u671f\u5185\u7684\u8f6e\u8be2\u6b21\u6570\u4e3a:"
                    .plus(pollCount.toString())
                if (!TextUtils.isEmpty("n")) {
                    TextUtils.isEmpty("realListenInstallFinishEventOpt")
                }
                if (!pollInstallFinish(pollCount, 20000, item)) {
                    // A second round, using the detect count (default 15) and interval (default
                    // 20000 ms), runs only when the window is shorter than the detect sum. For
                    // example, 60 s is 60000 ms, under the 600000 default, so it runs; scene 4's
                    // default of 600 s equals 600000 and skips it.
                    if (keepReceiverSeconds * 1000L < AppLinkHelper.getSettings(item)
                            .b("ttdownloader_app_install_detect_sum_timestamp", 600000L)
                    ) {
                        if (!TextUtils.isEmpty("n")) {
                            TextUtils.isEmpty("tryListenInstallFinishEventOpt")
                        }
                        if (!pollInstallFinish(b2, b3, item) && !TextUtils.isEmpty(
                                "n"
                            )
                        ) {
                            TextUtils.isEmpty("tryListenInstallFinishEventOpt")
                            return
                        }
                    } else if (!TextUtils.isEmpty("n")) {
                        TextUtils.isEmpty("tryListenInstallFinishEventOpt")
                    }
                }
                return
            }
            if (!TextUtils.isEmpty("n")) {
                TextUtils.isEmpty("tryListenInstallFinishEvent")
            }
            pollInstallFinish(15, 20000, item)
        }

        /**
         * Serialises the non-null entries into one JSON object keyed by adId and stores it under
         * key_uninstalled_list in sp_ad_install_back_dialog, replacing the previous value. A
         * duplicate adId keeps the later entry. An exception part-way still saves what was built
         * so far, and a null list saves nothing.
         */
        @JvmStatic
        fun saveUninstalledList(copyOnWriteArrayList: CopyOnWriteArrayList<InstallArgs?>?) {
            if (copyOnWriteArrayList == null) {
                return
            }
            val jSONObject = JSONObject()
            try {
                val it: Iterator<InstallArgs?> = copyOnWriteArrayList.iterator()
                while (it.hasNext()) {
                    val args: InstallArgs? = it.next()
                    if (args != null) {
                        jSONObject.put(args.adId.toString(), args.toJson())
                    }
                }
            } catch (e2: Exception) {
                com.bytedance.sdk.component.utils.v_2.b(e2)
            }
            com.bytedance.sdk.openadsdk.ats.qp.b(
                GlobalInfo.getContext(),
                "sp_ad_install_back_dialog",
                0
            ).edit().putString("key_uninstalled_list", jSONObject.toString()).apply()
        }

        /**
         * Same as reportMonitorError, except that the debug-build throw happens only when
         * throwInDebug is true.
         */
        @JvmStatic
        fun reportError(throwInDebug: Boolean, message: String?) {
            if (GlobalInfo.settings().optInt("enable_monitor", 1) == 1) {
                // Without throwInDebug, debuggable builds also skip the throw and only report.
                if (throwInDebug) {
                    val th: Throwable = RuntimeException(message)
                    val context = GlobalInfo.getContext()
                    var debuggable = false
                    try {
                        debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    } catch (unused: Exception) {
                    }
                    if (debuggable) {
                        throw MonitorException(th)
                    }
                }
                val json = JSONObject()
                AppLinkHelper.putSafe(json, "msg", message)
                val caller = Throwable()
                var stackTraceString: String? = null
                try {
                    stackTraceString = Log.getStackTraceString(caller)
                } catch (unused2: Exception) {
                }
                AppLinkHelper.putSafe(json, "stack", stackTraceString)
                if (GlobalInfo.monitorHandler == null) {
                    GlobalInfo.monitorHandler = InstallFinishHandler(8)
                }
            }
        }

        /**
         * In a debug build it wraps th itself in MonitorException. Otherwise the report uses
         * message, or th.message when message is null or empty, with th's own stack rather than
         * the caller's.
         */
        @JvmStatic
        fun reportThrowable(throwInDebug: Boolean, th: Throwable, message: String?) {
            if (GlobalInfo.settings().optInt("enable_monitor", 1) == 1) {
                if (throwInDebug) {
                    val context = GlobalInfo.getContext()
                    var debuggable = false
                    try {
                        debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    } catch (unused: Exception) {
                    }
                    if (debuggable) {
                        throw MonitorException(th)
                    }
                }
                val json = JSONObject()
                val msg: String? = if (TextUtils.isEmpty(message)) th.message else message
                AppLinkHelper.putSafe(json, "msg", msg)
                AppLinkHelper.putSafe(json, "stack", Log.getStackTraceString(th))
                if (GlobalInfo.monitorHandler == null) {
                    GlobalInfo.monitorHandler = InstallFinishHandler(8)
                }
            }
        }

        /**
         * Gated by market_install_finish_opt_switch, either globally or per item. An item already
         * marked listening is only logged. In a market scene, it registers the install receiver
         * for market_install_finish_check_time seconds unless the last registration is still
         * inside that window. The polling holder's handler runs when its switch is on, and
         * InstallHandlerHolder's handler always runs. An exception goes to reportError(false,
         * ...), which skips the debug throw.
         */
        @JvmStatic
        fun checkMarketInstallFinish(item: DownloadItem) {
            val optInt: Int = GlobalInfo.settings().optInt("market_install_finish_opt_switch", 0)
            if (optInt == 1 || AppLinkHelper.getSettings(item).b("market_install_finish_opt_switch", 0) == 1) {
                if (item.listening) {
                    val tag = "[TTDownloaderLogger]"
                    com.bytedance.sdk.component.utils.v_2.yo(
                        tag,
                        (if (!TextUtils.isEmpty("n") && !TextUtils.isEmpty("checkMarketInstallFinishEvent"))
                            "sdk:n.checkMarketInstallFinishEvent:"
                        else "") + "正在监听中,不重复监听"
                    )
                    return
                }
                try {
                    if (!TextUtils.isEmpty("n")) {
                        TextUtils.isEmpty("checkMarketInstallFinishEvent")
                    }
                    if (ToolUtils.isMarketScene(item)) {
                        if (!TextUtils.isEmpty("n")) {
                            TextUtils.isEmpty("checkMarketInstallFinishEvent")
                        }
                        val optInt2: Int =
                            GlobalInfo.settings().optInt("market_install_finish_check_time", 600)
                        // An installCheckTime of 0 means no earlier registration. For example,
                        // with the default 600 s, a stamp 300 s old skips registration, while one
                        // 700 s old restamps the time and registers again.
                        if (item.installCheckTime != 0L && System.currentTimeMillis() - item.installCheckTime <= optInt2 * 1000L) {
                            if (!TextUtils.isEmpty("n")) {
                                TextUtils.isEmpty("checkMarketInstallFinishEvent")
                            }
                        } else {
                            item.installCheckTime = System.currentTimeMillis()
                            registerInstallReceiver(optInt2, FeedbackCallback(item, 2))
                        }
                    }
                    if (GlobalInfo.settings().optInt("market_install_finish_opt_polling_thread", 0) == 1 || AppLinkHelper.getSettings(item)
                            .b("market_install_finish_opt_polling_thread", 0) == 1
                    ) {
                        if (!TextUtils.isEmpty("n")) {
                            TextUtils.isEmpty("checkMarketInstallFinishEvent")
                        }
                        PollingHandlerHolder.handler.startInstallFinishCheck(item)
                    }
                    InstallHandlerHolder.handler.startInstallFinishCheck(item)
                } catch (unused: Exception) {
                    reportError(false, "监听商店场景安装完成事件发生异常")
                }
            } else if (!TextUtils.isEmpty("n")) {
                TextUtils.isEmpty("checkMarketInstallFinishEvent")
            }
        }

        // Accepts both the standard and the URL-safe Base64 alphabet; returns null on malformed input.
        @JvmStatic
        fun decodeBase64(str: String): ByteData? {
            // Trailing '=' and whitespace are trimmed first, so an '=' left inside the text fails
            // later as an invalid character.
            var length: Int = str.length
            // Trailing padding and whitespace carry no data.
            while (length > 0) {
                val charAt = str[length - 1]
                if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                    break
                }
                length--
            }
            // Upper bound on the output size: 8 characters give 6 bytes. The array is shortened at
            // the end when whitespace or a short tail leaves it larger.
            val capacity = (length.toLong() * 6 / 8).toInt()
            var bArr = ByteArray(capacity)
            var pos = 0
            var charCount = 0
            var word = 0
            var outIndex = 0
            while (pos < length) {
                val charAt2 = str[pos]
                val bits: Int
                // Maps the alphabet to 0..63 by code offsets: 'A' is 65-65 = 0, 'a' is 97-71 = 26,
                // and '0' is 48+4 = 52.
                if (charAt2 in 'A'..'Z') {
                    bits = charAt2.code - 65
                } else if (charAt2 in 'a'..'z') {
                    bits = charAt2.code - 71
                } else if (charAt2 in '0'..'9') {
                    bits = charAt2.code + 4
                } else if (charAt2 == '+' || charAt2 == '-') {
                    bits = 62
                } else if (charAt2 == '/' || charAt2 == '_') {
                    bits = 63
                } else if (charAt2 == '\n' || charAt2 == '\r' || charAt2 == ' ' || charAt2 == '\t') {
                    pos++
                    continue
                } else {
                    return null
                }
                // Each character adds 6 bits. After every 4 characters, the low 24 bits hold three
                // bytes, written high to low; higher leftover bits are cut off by the byte casts.
                word = bits or (word shl 6)
                charCount++
                if (charCount % 4 == 0) {
                    bArr[outIndex] = (word shr 16).toByte()
                    bArr[outIndex + 1] = (word shr 8).toByte()
                    bArr[outIndex + 2] = word.toByte()
                    outIndex += 3
                }
                pos++
            }
            // The characters left over decide the tail: 1 cannot form a byte and returns null, 2
            // give one byte, and 3 give two. For example, "TQ==" trims to "TQ", word is 19<<6|16 =
            // 1232, and (1232<<12)>>16 = 77.
            when (charCount % 4) {
                1 -> return null
                2 -> {
                    bArr[outIndex] = ((word shl 12) shr 16).toByte()
                    outIndex++
                }
                3 -> {
                    val shifted = word shl 6
                    bArr[outIndex] = (shifted shr 16).toByte()
                    bArr[outIndex + 1] = (shifted shr 8).toByte()
                    outIndex += 2
                }
            }
            if (outIndex != capacity) {
                bArr = bArr.copyOf(outIndex)
            }
            return ByteData(bArr)
        }

        /**
         * Two hex digits make each byte, high nibble first; for example, "4f" gives 4*16+15 = 79.
         * An odd length throws IllegalArgumentException before any digit is read.
         */
        @JvmStatic
        fun decodeHex(str: String): ByteData {
            if (str.length % 2 == 0) {
                val length = str.length / 2
                val bytes = ByteArray(length)
                for (i in 0 until length) {
                    val digit = i * 2
                    bytes[i] = ((HexDigits.decodeHexDigit(str[digit]) shl 4) + HexDigits.decodeHexDigit(str[digit + 1])).toByte()
                }
                return ByteData(bytes)
            } else {
                throw IllegalArgumentException("Unexpected hex string: $str")
            }
        }

        @JvmStatic
        fun fromUtf8String(text: String): ByteData {
            // Keeps the source text in utf8Cache alongside its UTF-8 bytes.
            val obj: ByteData = ByteData(text.toByteArray(Charsets.UTF_8))
            obj.utf8Cache = text
            return obj
        }

        /**
         * Writes the text into a TextBuffer and parses it with PathBytes.toPath, passing false.
         * fromFile and fromNioPath both reach this method through toString().
         */
        @JvmStatic
        fun resolveFromString(str: String): FilePath {
            val buffer = TextBuffer()
            buffer.writeUtf8(str)
            return PathBytes.toPath(buffer, false)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath {
            val path = file.toString()
            return resolveFromString(path)
        }

        @JvmStatic
        fun fromNioPath(path: Path): FilePath {
            return resolveFromString(path.toString())
        }


        /**
         * Rebuilds an id-to-DownloadItem map from every entry in sp_ad_download_event. Null values
         * are skipped. A key that is not a number, or a value that fails to parse as DownloadItem
         * JSON, is logged and skipped without stopping the loop.
         */
        @JvmStatic
        fun loadDownloadEvents(): ConcurrentHashMap<Long, DownloadItem?> {
            val concurrentHashMap: ConcurrentHashMap<Long, DownloadItem?> = ConcurrentHashMap()
            val all: Map<String?, *>? =
                com.bytedance.sdk.openadsdk.ats.qp.b(GlobalInfo.getContext(), "sp_ad_download_event", 0)
                    .getAll()
            if (all != null) {
                for (entry in all.entries) {
                    if (entry.value != null) {
                        try {
                            val id: Long = java.lang.Long.valueOf(entry.key as String)
                            val item = DownloadItem.fromJson(JSONObject(entry.value.toString()))
                            // Keys that parse to 0 or a negative number, such as "0" or "-5", are
                            // dropped even when their item parsed.
                            if (id > 0L) {
                                concurrentHashMap[id] = item
                            }
                        } catch (e2: Exception) {
                            com.bytedance.sdk.component.utils.v_2.b(e2)
                        }
                    }
                }
            }
            return concurrentHashMap
        }
    }
}

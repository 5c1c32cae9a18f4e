/*
 * Static helpers for opening ad app links and market pages, reading APK metadata and one-time
 * setup. The click handlers get an OpenResult from AppLinkHelper, branch on its type code and
 * route to report methods. Each report method adds applink_source and download_scene to a shared
 * JSONObject and sends an event through Logger. Depending on bits of the check_applink_mode
 * setting, it may also post a delayed check through DelayedRunner. getArchiveInfo may parse the
 * manifest itself with readManifestInfo and readAttrValue before falling back to PackageManager.
 * init stores the application context on NpthHolder once and ignores later calls, while
 * findEntryIndex works on the shared static entries list and matchedIndex.
 */
package app.link;

import install.InstallManager;
import app.ads.bridge.IntPairBuffer;
import app.launch.StartupTask;
import app.network.ApiRequestCallback;

import ads.FeedCacheItem;

import axml.AxmlException;
import axml.AxmlParser;

import applink.AppLinkChecker;
import check.AppLinkCheckerHolder;
import check.CheckRunnable;

import crash.CrashHandler;
import crash.LogUploadTask;

import deeplink.DeepLinkInfo;

import download.status.DownloadRequest;

import log.Logger;

import executor.TaskExecutor;

import feedback.FeedbackCallback;

import item.DownloadEventModel;
import item.DownloadItem;

import linkhelper.AppLinkHelper;

import downloads.DownloadManagerHolder;
import linkmodel.ModelBundle;
import linkmodel.OpenResult;

import live.LiveEventParams;

import taskinfo.DownloadTaskInfo;

import monitor.DelayedRunner;
import R.DownloadSource;
import R.InstallFinishHandler;
import monitor.MarketMonitor;

import crashreport.CrashReporter;

import urlcheck.UrlCheckTask;

import utils.StorageUtils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;

import com.bytedance.sdk.component.utils.v_2;
import com.beldeno.finances.R;
import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.CustomToastStyle;
import com.hjq.toast.style.WhiteToastStyle;
import com.ss.android.socialbase.downloader.downloader.qp;
import com.ss.android.socialbase.downloader.jc.f_2;
import com.ss.android.socialbase.downloader.notification.iz;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppLinkUtils {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Shared list searched by findEntryIndex; each element is cast to FeedCacheItem there, so
     * anything else placed here throws during a search.
     */
    public static ArrayList entries = new ArrayList();
    /**
     * Set at the end of a successful init and checked at its start, so a second init returns at
     * once.
     */
    public static boolean initialized;
    /**
     * Index of the last entry matched by findEntryIndex; -1 until a match, and left unchanged when
     * a search finds nothing.
     */
    public static int matchedIndex = -1;

    /**
     * Reads the value as a string and parses it, so a missing key or text such as "12.5" gives 0
     * instead of throwing, while "123" gives 123; a null object also gives 0.
     */
    public static long optLong(JSONObject json, String key) {
        if (json != null) {
            try {
                return Long.valueOf(json.optString(key));
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0;
    }

    /**
     * When the flag check passes on devices below Android O, the manifest parser is tried first,
     * and any throwable from it is logged before control falls through to
     * PackageManager.getPackageArchiveInfo with the caller's flags. Returns null when there is no
     * PackageManager or the platform call throws.
     */
    public static PackageInfo getArchiveInfo(Context context, File file, int flags) {
        if (com.ss.android.socialbase.downloader.jc.b.b(268435456)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    return readManifestInfo(file);
                } catch (Throwable th) {
                    logError(th.getMessage());
                }
            }
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            logError("packageManager == null");
            return null;
        }
        try {
            return packageManager.getPackageArchiveInfo(file.getPath(), flags);
        } catch (Throwable th) {
            logError("pm.getPackageArchiveInfo failed: " + th.getMessage());
            return null;
        }
    }

    // Reads versionName, versionCode and package from the APK's binary AndroidManifest.xml.
    public static PackageInfo readManifestInfo(File file) {
        AxmlParser parser = null;
        FileInputStream fileInputStream = null;
        InputStream inputStream = null;
        try {
            // Walks the zip entries in order, closing each directory or non-manifest entry, and
            // stops with the stream positioned at the start of AndroidManifest.xml so the parser
            // reads the entry in place.
            fileInputStream = new FileInputStream(file);
            ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
            ZipEntry zipEntry;
            while (true) {
                zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                if (zipEntry.isDirectory()) {
                    try {
                        zipInputStream.closeEntry();
                    } catch (Throwable ignored) {
                    }
                } else {
                    if ("AndroidManifest.xml".equals(zipEntry.getName())) {
                        // The zip stream is kept as inputStream so the cleanup code can close it;
                        // the entry stays open because its bytes are still to be read.
                        inputStream = zipInputStream;
                        break;
                    }
                    try {
                        zipInputStream.closeEntry();
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Reached when the archive has no AndroidManifest.xml entry; the exception is caught
            // below and rewrapped like every other failure.
            if (zipEntry == null || !"AndroidManifest.xml".equals(zipEntry.getName())) {
                throw new AxmlException("没有找到AndroidManifest.xml entry");
            }
            AxmlParser axmlParser = new AxmlParser();
            axmlParser.started = false;
            IntPairBuffer namespaces = new IntPairBuffer();
            namespaces.data = new int[32];
            axmlParser.namespaces = namespaces;
            int attributeCount = -1;
            axmlParser.event = -1;
            axmlParser.line = -1;
            axmlParser.attributes = null;
            parser = axmlParser;
            // The parser is reset after its fields are set and before its reader is attached; the
            // reader wraps the zip stream, so parsing consumes the manifest entry directly.
            axmlParser.reset();
            if (inputStream != null) {
                FeedbackCallback reader = new FeedbackCallback(8);
                reader.input = inputStream;
                axmlParser.reader = reader;
            }
            int event;
            // Pulls events until the first element event (2); reaching end of document (1) first
            // means the manifest holds no element and is treated as an error.
            do {
                event = axmlParser.next();
                if (event == 1) {
                    throw new AxmlException("已达到END_DOCUMENT");
                }
            } while (event != 2);
            if (axmlParser.event == 2) {
                // Each attribute takes five ints in the attributes array (readAttrValue uses slots
                // 2 to 4), so for example 15 ints give 3 attributes.
                attributeCount = axmlParser.attributes.length / 5;
            }
            String packageName = null;
            String versionCode = null;
            String versionName = null;
            // Only versionName, versionCode and package are picked out; other attributes are
            // ignored, and an absent one leaves its value null.
            for (int i = 0; i != attributeCount; i++) {
                if ("versionName".equals(axmlParser.getAttributeName(i))) {
                    versionName = readAttrValue(axmlParser, i);
                } else if ("versionCode".equals(axmlParser.getAttributeName(i))) {
                    versionCode = readAttrValue(axmlParser, i);
                } else if ("package".equals(axmlParser.getAttributeName(i))) {
                    packageName = readAttrValue(axmlParser, i);
                }
            }
            // A version code that is missing or cannot be parsed ends in an AxmlException either
            // way. A parsed value is then narrowed to int for PackageInfo.versionCode, so codes
            // beyond int range lose their high bits.
            long code = -1;
            try {
                code = Long.parseLong(versionCode);
            } catch (AxmlException ignored) {
            }
            if (code == -1) {
                throw new AxmlException("versionCode获取失败: " + versionCode);
            }
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.versionName = versionName;
            packageInfo.versionCode = (int) code;
            packageInfo.packageName = packageName;
            // Cleanup on success: closes the entry, resets the parser and closes both streams,
            // where inputStream is the same ZipInputStream. Each step swallows its own failure so
            // the result is still returned.
            try {
                zipInputStream.closeEntry();
            } catch (Throwable ignored) {
            }
            try {
                axmlParser.reset();
            } catch (Throwable ignored) {
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
            try {
                fileInputStream.close();
            } catch (Throwable ignored) {
            }
            return packageInfo;
        } catch (Throwable th) {
            try {
                throw new AxmlException("throwable: " + th.getMessage() + th.toString());
            } finally {
                if (parser != null) {
                    try {
                        parser.reset();
                    } catch (Throwable ignored) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    // XORs the Base64-decoded input with the repeating key.
    public static String decryptXor(String encoded, String key) {
        // Returns null when either argument is empty. The key index wraps by modulo, so with a
        // 3-char key byte 3 uses key char 0 and byte 5 uses key char 2; each output char comes
        // from one decoded byte.
        if (!TextUtils.isEmpty(encoded) && !TextUtils.isEmpty(key)) {
            byte[] decoded = Base64.decode(f_2.b(encoded), 0);
            int keyLength = key.length();
            int dataLength = decoded.length;
            StringBuilder builder = new StringBuilder();
            int keyIndex = 0;
            for (int index = 0; index < dataLength; index++) {
                if (keyIndex >= keyLength) {
                    keyIndex %= keyLength;
                }
                builder.append((char) (decoded[index] ^ key.charAt(keyIndex)));
                keyIndex++;
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * Decodes one attribute from its five-int record: slot 2 is a string-pool index, slot 3 the
     * Android value type, and slot 4 the raw data. Type 3 (string) is looked up in the pool, and
     * type 2 (attribute reference) becomes "?" plus eight hex digits, with "android:" when the top
     * byte is 1. Types 16 to 31 (integers) print the data in decimal, so a versionCode of 42 gives
     * "42"; any other type yields a "<0x.., type 0x..>" marker.
     */
    public static String readAttrValue(AxmlParser parser, int index) {
        int offset = parser.getAttributeOffset(index);
        int valueType = parser.attributes[offset + 3];
        int offset2 = parser.getAttributeOffset(index);
        int valueData = parser.attributes[offset2 + 4];
        if (valueType == 3) {
            int offset3 = parser.getAttributeOffset(index);
            if (parser.attributes[offset3 + 3] == 3) {
                int[] attributes = parser.attributes;
                return parser.strings.getString(attributes[offset3 + 2]);
            }
            return "";
        } else if (valueType == 2) {
            return String.format("?%s%08X", ((valueData >>> 24) == 1 ? "android:" : ""), Integer.valueOf(valueData));
        } else {
            if (valueType >= 16 && valueType <= 31) {
                return String.valueOf(valueData);
            }
            return String.format("<0x%X, type 0x%02X>", Integer.valueOf(valueData), Integer.valueOf(valueType));
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when none is, so (null, "",
     * "x") gives "x".
     */
    public static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Copies sources left to right into a new object and skips nulls, so a key found in several
     * sources keeps the value from the last one; no arguments give an empty object.
     */
    public static JSONObject mergeJson(JSONObject... sources) {
        JSONObject merged = new JSONObject();
        if (sources.length == 0) {
            return merged;
        }
        for (JSONObject source : sources) {
            if (source != null) {
                copyAll(source, merged);
            }
        }
        return merged;
    }

    /**
     * Only result types 5 and 6 have any effect. Type 5 goes to reportMarketSuccess with the
     * result's source, or "open_market" when that is empty. Type 6 sends market_open_failed with
     * the error code and download scene, and every other type returns without logging.
     */
    public static void handleBackupDownload(OpenResult openResult, ModelBundle modelBundle, boolean sendEvent) {
        String firstNotEmpty = firstNotEmpty(openResult.source, "open_market");
        JSONObject json = new JSONObject();
        AppLinkHelper.putSafe(json, "ttdownloader_type", "backup");
        int type = openResult.getType();
        if (type != 5) {
            if (type == 6) {
                AppLinkHelper.putSafe(json, "error_code", openResult.errorCode);
                AppLinkHelper.putSafe(json, "download_scene", modelBundle.eventConfig.getDownloadScene());
                Logger.onEvent(null, "market_open_failed", json, modelBundle);
                return;
            }
            return;
        }
        reportMarketSuccess(firstNotEmpty, json, modelBundle, sendEvent);
    }

    /**
     * Adds the source, error code and download scene to the caller's JSONObject, which is changed
     * in place, before sending deeplink_app_open_fail.
     */
    public static void reportDeeplinkAppOpenFail(String source, OpenResult openResult, JSONObject json, DownloadEventModel eventModel) {
        AppLinkHelper.putSafe(json, "applink_source", source);
        AppLinkHelper.putSafe(json, "error_code", openResult.errorCode);
        AppLinkHelper.putSafe(json, "download_scene", eventModel.getDownloadScene());
        Logger.onEvent(null, "deeplink_app_open_fail", json, eventModel);
    }

    /**
     * Runs at most once, because the synchronized check of initialized turns later calls into
     * no-ops. A null context throws before the flag is set, so a later call can still succeed. Any
     * non-Application context is replaced by its application context before it is stored on
     * NpthHolder.
     */
    public static synchronized void init(Context context, DataProvider dataProvider, boolean attachReporter, boolean installHandler, boolean startupOption) {
        if (initialized) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context must be not null.");
        }
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        Context previousContext = NpthHolder.appContext;
        NpthHolder.initTime = System.currentTimeMillis();
        NpthHolder.appContext = context;
        // Bundles the context and data provider into the object that NpthHolder.initParams hands
        // to later readers.
        ApiRequestCallback apiRequestCallback = new ApiRequestCallback(6);
        apiRequestCallback.primary = context;
        apiRequestCallback.secondary = dataProvider;
        NpthHolder.initParams = apiRequestCallback;
        DownloadSource.init(context);
        if (attachReporter || installHandler) {
            // The crash handler singleton is built only once. It makes itself the process default
            // uncaught-exception handler and keeps the handler it replaced in defaultHandler.
            if (CrashHandler.instance == null) {
                CrashHandler pool = new CrashHandler();
                pool.extraHandlers = new HashSet();
                pool.lastReportTime = -1L;
                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                if (defaultUncaughtExceptionHandler != pool) {
                    Thread.setDefaultUncaughtExceptionHandler(pool);
                    if (pool.defaultHandler == null) {
                        pool.defaultHandler = defaultUncaughtExceptionHandler;
                    } else {
                        pool.extraHandlers.add(defaultUncaughtExceptionHandler);
                    }
                }
                CrashHandler.instance = pool;
            }
            CrashHandler crashHandler = CrashHandler.instance;
            // A reporter is attached only when attachReporter is true; installHandler alone
            // installs the handler without one.
            if (attachReporter) {
                CrashReporter crashReporter = new CrashReporter();
                crashReporter.context = context;
                crashHandler.reporter = crashReporter;
            }
        }
        // The flag is set before the startup task runs; the task is posted to the handler from
        // StorageUtils, so it runs later and not on the caller's stack.
        initialized = true;
        StorageUtils.getHandler().post(new StartupTask(context, startupOption, 1));
    }

    /**
     * Wraps the message in a LogUploadTask and hands it to the shared executor, creating the
     * TaskExecutor singleton with double-checked locking on first use. A null message or a null
     * static executor drops the work silently.
     */
    public static void enqueueAppLinkTask(String message) {
        Context context = NpthHolder.appContext;
        if (message == null) {
            return;
        }
        if (TaskExecutor.instance == null) {
            synchronized (TaskExecutor.class) {
                if (TaskExecutor.instance == null) {
                    TaskExecutor.instance = new TaskExecutor();
                }
            }
        }
        TaskExecutor taskExecutor = TaskExecutor.instance;
        LogUploadTask uploadTask = new LogUploadTask(message);
        taskExecutor.getClass();
        if (TaskExecutor.executor == null) {
            return;
        }
        TaskExecutor.executor.execute(uploadTask);
    }

    /**
     * Shallow copy that overwrites target keys of the same name. A null source does nothing, and a
     * JSONException stops the loop, leaving the keys already copied in target.
     */
    public static void copyAll(JSONObject source, JSONObject target) {
        if (source != null) {
            try {
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    target.put(key, source.get(key));
                }
            } catch (JSONException e) {
                v_2.b(e);
            }
        }
    }

    /**
     * Tries the deep-link URL first and falls back to opening the installed package when the URL
     * attempt returns type 2; that URL failure is reported only if a URL existed. Returns true
     * when either attempt succeeded (type 1 or 3). The model must be a DownloadTaskInfo, since it
     * is cast without a check.
     */
    public static boolean handleAppLinkClick(final ModelBundle modelBundle) {
        boolean clickSent;
        DeepLinkInfo deepLinkInfo = ((DownloadTaskInfo) modelBundle.model).deepLink;
        String url = deepLinkInfo == null ? null : deepLinkInfo.openUrl;
        String openUrl = url;
        JSONObject json = new JSONObject();
        AppLinkHelper.fillModelInfo(json, modelBundle);
        AppLinkHelper.putSafe(json, "applink_source", "click_by_sdk");
        Logger.onEvent(null, "applink_click", json, modelBundle);
        OpenResult openResult = AppLinkHelper.openByUrl(openUrl, modelBundle);
        if (openResult.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                reportUrlOpenFail("by_url", openResult, json, modelBundle);
            }
            openResult = AppLinkHelper.openByPackage(InstallManager.getContext(), ((DownloadTaskInfo) modelBundle.model).packageName, modelBundle);
        }
        // When no download record exists for this id and link_ad_click_event is 1, a mode-0 click
        // event is sent now and clickMode becomes 4. This also skips the second click event below.
        if (DownloadManagerHolder.instance.getById(modelBundle.id) == null && InstallManager.settings().optInt("link_ad_click_event") == 1) {
            DownloadRequest downloadRequest = modelBundle.model;
            if (downloadRequest instanceof DownloadTaskInfo) {
                ((DownloadTaskInfo) downloadRequest).clickMode = 4;
            }
            Logger.sendClickEvent(modelBundle.id, 0);
            clickSent = true;
        } else {
            clickSent = false;
        }
        int type = openResult.getType();
        boolean opened;
        // Type 4 means the package attempt failed and is reported; any other non-success type only
        // records a monitor error.
        if (type == 1) {
            handleDeeplinkUrl("by_url", json, modelBundle);
            opened = true;
        } else if (type == 3) {
            handleDeeplinkPackage("by_package", json, modelBundle);
            opened = true;
        } else {
            if (type == 4) {
                reportDeeplinkAppOpenFail("by_package", openResult, json, modelBundle);
            } else {
                InstallFinishHandler.reportMonitorError("AppLinkClick default");
            }
            opened = false;
        }
        // After a successful open with no click sent yet, click_event_switch decides what happens.
        // A value of 1 sends a mode-2 click only if none is recorded for this id and log extra,
        // and 2 always sends one. For example, with switch 2 the first test passes, the inner test
        // fails, and sendClickEvent is reached. Any other value sends nothing.
        if (opened && !clickSent) {
            FeedbackCallback.getInstance().getClass();
            if (com.ss.android.socialbase.downloader.cd.b.qp().b("click_event_switch", 0) != 1
                    || FeedbackCallback.getInstance().hasClickEvent(modelBundle.id, ((DownloadTaskInfo) modelBundle.model).logExtra)) {
                FeedbackCallback.getInstance().getClass();
                if (com.ss.android.socialbase.downloader.cd.b.qp().b("click_event_switch", 0) != 2) {
                    return opened;
                }
            }
            Logger.sendClickEvent(modelBundle.id, 2);
        }
        return opened;
    }

    /**
     * The handler switch defaults to 1, so unless it is set otherwise only the application/ttpatch
     * MIME type counts; null settings give false.
     */
    public static boolean isPatchUpdate(String mimeType, com.ss.android.socialbase.downloader.cd.b settings) {
        if (settings != null && settings.b("apk_update_handler_enable", 1) == 1) {
            return "application/ttpatch".equals(mimeType);
        }
        return false;
    }

    /**
     * Acts only for link modes 1 and 2, and only when the item's open URL or the url argument is
     * non-empty. The url argument is used just for that check, since opening uses the item's own
     * openUrl. The package fallback after a type 2 result runs only when app_link_opt_switch is 1;
     * otherwise type 2 is reported as a URL failure. Returns true for type 1 or 3.
     */
    public static boolean handleAutoClick(String url, DownloadItem downloadItem) {
        int linkMode = downloadItem.linkMode;
        if (linkMode == 2 || linkMode == 1) {
            if (TextUtils.isEmpty(downloadItem.openUrl) && TextUtils.isEmpty(url)) {
                return false;
            }
            iz.b().f(downloadItem.downloadId);
            JSONObject json = new JSONObject();
            AppLinkHelper.fillModelInfo(json, downloadItem);
            AppLinkHelper.putSafe(json, "applink_source", "auto_click");
            Logger.onEvent(null, "applink_click", null, downloadItem);
            String openUrl = downloadItem.openUrl;
            String packageName = downloadItem.packageName;
            OpenResult openResult = AppLinkHelper.openByUrl(openUrl, downloadItem);
            int checkMode = AppLinkChecker.checkMode;
            if (AppLinkHelper.getSettings(downloadItem).iz("app_link_opt_switch") == 1 && openResult.getType() == 2) {
                openResult = AppLinkHelper.openByPackage(InstallManager.getContext(), packageName, downloadItem);
            }
            int type = openResult.getType();
            if (type == 1) {
                handleDeeplinkUrl("auto_by_url", json, downloadItem);
                return true;
            } else if (type == 2) {
                reportUrlOpenFail("auto_by_url", openResult, json, downloadItem);
                return false;
            } else {
                if (type == 3) {
                    handleDeeplinkPackage("auto_by_package", json, downloadItem);
                    return true;
                } else if (type != 4) {
                    return false;
                } else {
                    reportDeeplinkAppOpenFail("auto_by_package", openResult, json, downloadItem);
                    return false;
                }
            }
        }
        return false;
    }

    public static void logError(String message) {
        if (qp.f() == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("message", message);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Writes the live-room fields into the caller's map, changing it, then copies every map entry
     * into a new JSONObject, including entries the caller added earlier. actionType 1 becomes
     * "click" and 2 becomes "draw"; any other value reaches throw null and so raises a
     * NullPointerException. A failure during the copy is passed to v_2.b, and the partly filled
     * object is returned.
     */
    public static JSONObject buildReportParams(LiveEventParams params, Map map) {
        String actionType;
        map.put("room_id", params.roomId + "");
        map.put("anchor_id", params.anchorId);
        map.put("enter_from_merge", params.enterFrom.getMergeValue());
        map.put("enter_method", params.enterMethod.name().toLowerCase());
        int type = params.actionType;
        if (type == 1) {
            actionType = "CLICK";
        } else if (type != 2) {
            throw null;
        } else {
            actionType = "DRAW";
        }
        map.put("action_type", actionType.toLowerCase());
        map.put("request_id", params.requestId);
        map.put("duration", params.duration + "");
        map.put("is_other_channel", "union_ad");
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                json.put((String) entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            v_2.b(e);
        }
        return json;
    }

    /**
     * Scans the whole shared list and leaves matchedIndex at the last match, so tags [a, b, a]
     * searched for a give 2. With no match it returns false and matchedIndex keeps its previous
     * value. A null tag throws once the list is non-empty.
     */
    public static boolean findEntryIndex(String tag) {
        ArrayList list = entries;
        if (list == null || list.size() <= 0) {
            return false;
        }
        boolean found = false;
        for (int i = 0; i < entries.size(); i++) {
            if (tag.equals(((FeedCacheItem) entries.get(i)).tag)) {
                matchedIndex = i;
                found = true;
            }
        }
        return found;
    }

    /**
     * Same shape as reportDeeplinkAppOpenFail but sends deeplink_url_open_fail; the passed
     * JSONObject gains the three keys.
     */
    public static void reportUrlOpenFail(String source, OpenResult openResult, JSONObject json, DownloadEventModel eventModel) {
        AppLinkHelper.putSafe(json, "applink_source", source);
        AppLinkHelper.putSafe(json, "error_code", openResult.errorCode);
        AppLinkHelper.putSafe(json, "download_scene", eventModel.getDownloadScene());
        Logger.onEvent(null, "deeplink_url_open_fail", json, eventModel);
    }

    /**
     * Always sends deeplink_url_open first. Only the four URL sources can schedule a check, and
     * only when bit 1 of check_applink_mode is set, so mode 5 qualifies and mode 4 does not. The
     * JSON is then flagged and a UrlCheckTask with code 8 is posted through DelayedRunner to run
     * after 5000 ms. Other sources stop after the event.
     */
    public static void handleDeeplinkUrl(String source, JSONObject json, DownloadEventModel eventModel) {
        AppLinkHelper.putSafe(json, "applink_source", source);
        AppLinkHelper.putSafe(json, "download_scene", eventModel.getDownloadScene());
        Logger.onEvent(null, "deeplink_url_open", json, eventModel);
        switch (source) {
            case "auto_by_url":
            case "by_url":
            case "notify_by_url":
            case "dialog_by_url":
                if ((InstallManager.settings().optInt("check_applink_mode") & 1) != 0) {
                    AppLinkHelper.putSafe(json, "check_applink_result_by_sdk", 1);
                    AppLinkChecker appLinkChecker = AppLinkCheckerHolder.instance;
                    UrlCheckTask checkTask = new UrlCheckTask(8, json, eventModel);
                    appLinkChecker.getClass();
                    DelayedRunner.instance.postDelayed(new CheckRunnable(appLinkChecker, 5000L, checkTask), 5000L);
                    return;
                }
                InstallManager.prepare();
                InstallManager.getContext();
                eventModel.getAdId();
                eventModel.getLogExtra();
                eventModel.getPackageName();
                return;
            default:
                return;
        }
    }

    /**
     * Mirrors handleDeeplinkUrl for package opens: it sends deeplink_app_open, accepts the four
     * package sources, and posts a UrlCheckTask with code 6 after the same 5000 ms when bit 1 is
     * set.
     */
    public static void handleDeeplinkPackage(String source, JSONObject json, DownloadEventModel eventModel) {
        AppLinkHelper.putSafe(json, "applink_source", source);
        AppLinkHelper.putSafe(json, "download_scene", eventModel.getDownloadScene());
        Logger.onEvent(null, "deeplink_app_open", json, eventModel);
        switch (source) {
            case "auto_by_package":
            case "by_package":
            case "dialog_by_package":
            case "notify_by_package":
                if ((InstallManager.settings().optInt("check_applink_mode") & 1) != 0) {
                    AppLinkHelper.putSafe(json, "check_applink_result_by_sdk", 1);
                    AppLinkChecker appLinkChecker = AppLinkCheckerHolder.instance;
                    UrlCheckTask checkTask = new UrlCheckTask(6, json, eventModel);
                    appLinkChecker.getClass();
                    DelayedRunner.instance.postDelayed(new CheckRunnable(appLinkChecker, 5000L, checkTask), 5000L);
                    return;
                }
                InstallManager.prepare();
                InstallManager.getContext();
                eventModel.getAdId();
                eventModel.getLogExtra();
                eventModel.getPackageName();
                return;
            default:
                return;
        }
    }

    /**
     * Bit 4 of check_applink_mode schedules a delayed result check whose delay comes from
     * check_an_result_delay. 1200 ms is used when that setting is missing, zero or negative, so
     * mode 6 with delay 0 waits 1200 ms, while mode 3 schedules nothing.
     */
    public static void reportMarketSuccess(String source, JSONObject json, ModelBundle modelBundle, boolean sendEvent) {
        try {
            AppLinkHelper.putSafe(json, "applink_source", source);
            AppLinkHelper.putSafe(json, "download_scene", modelBundle.eventConfig.getDownloadScene());
            if (sendEvent) {
                Logger.onEvent(null, "market_open_success", json, modelBundle);
            }
            if ((InstallManager.settings().optInt("check_applink_mode") & 4) != 0) {
                AppLinkChecker appLinkChecker = AppLinkCheckerHolder.instance;
                ApiRequestCallback apiRequestCallback = new ApiRequestCallback(source, modelBundle, json);
                appLinkChecker.getClass();
                int delay = InstallManager.settings().optInt("check_an_result_delay", 1200);
                if (delay <= 0) {
                    delay = 1200;
                }
                long delayMillis = delay;
                DelayedRunner.instance.postDelayed(new CheckRunnable(appLinkChecker, delayMillis, apiRequestCallback), delayMillis);
            } else {
                InstallManager.prepare();
                InstallManager.getContext();
            }
            // Reuses the download record stored for this package or builds one from the bundle. It
            // marks the record with status 2, the current time, link stage 4 and market stage 2,
            // saves it, and then passes it to checkMarketInstallFinish.
            DownloadManagerHolder infoQuery = DownloadManagerHolder.instance;
            DownloadItem downloadItem = infoQuery.getByPackage(((DownloadTaskInfo) modelBundle.model).packageName);
            if (downloadItem != null) {
                if (!TextUtils.isEmpty("c")) {
                    TextUtils.isEmpty("onMarketSuccess");
                }
            } else {
                if (!TextUtils.isEmpty("c")) {
                    TextUtils.isEmpty("onMarketSuccess");
                }
                downloadItem = new DownloadItem(modelBundle.model, modelBundle.eventConfig, modelBundle.controller, 0);
            }
            downloadItem.status = 2;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis > 0) {
                downloadItem.timestamp = currentTimeMillis;
            }
            downloadItem.linkStage = 4;
            downloadItem.marketStage = 2;
            infoQuery.save(downloadItem);
            if (!TextUtils.isEmpty("c")) {
                TextUtils.isEmpty("onMarketSuccess");
            }
            MarketMonitor.instance.getClass();
            InstallFinishHandler.checkMarketInstallFinish(downloadItem);
        } catch (Exception e) {
            InstallFinishHandler.reportThrowable(true, e, "onMarketSuccess");
        }
    }

    /**
     * Recursively sums file lengths under a directory. listFiles gives null for a plain file or an
     * unreadable directory, so such an argument counts as 0, not as its own length.
     */
    public static long dirSize(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return 0L;
        }
        long total = 0L;
        for (File child : listFiles) {
            total += child.isDirectory() ? dirSize(child) : child.length();
        }
        return total;
    }

    /**
     * Maps a style code to a toast look. Codes 0 and any unlisted code show plain text, and 1, 2
     * and 4 each use a CustomToastStyle with their own layout id. Code 3 uses
     * R.layout.toast_custom, 10 uses WhiteToastStyle, and 20 changes the view and gravity through
     * static Toaster calls before showing.
     */
    public static void showToast(int style, String text) {
        if (style != 0) {
            if (style != 1) {
                if (style != 2) {
                    if (style == 3) {
                        ToastParams toastParams = new ToastParams();
                        toastParams.text = text;
                        toastParams.style = new CustomToastStyle(R.layout.toast_custom);
                        Toaster.show(toastParams);
                        return;
                    } else if (style != 4) {
                        if (style != 10) {
                            if (style != 20) {
                                Toaster.show(text);
                                return;
                            }
                            // This style shows a custom view centred on screen.
                            Toaster.setView(2131427406);
                            Toaster.setGravity(Gravity.CENTER);
                            Toaster.show(text);
                            return;
                        }
                        ToastParams toastParams2 = new ToastParams();
                        toastParams2.text = text;
                        toastParams2.style = new WhiteToastStyle();
                        Toaster.show(toastParams2);
                        return;
                    } else {
                        ToastParams toastParams3 = new ToastParams();
                        toastParams3.text = text;
                        toastParams3.style = new CustomToastStyle(2131427407);
                        Toaster.show(toastParams3);
                        return;
                    }
                }
                ToastParams toastParams4 = new ToastParams();
                toastParams4.text = text;
                toastParams4.style = new CustomToastStyle(2131427408);
                Toaster.show(toastParams4);
                return;
            }
            ToastParams toastParams5 = new ToastParams();
            toastParams5.text = text;
            toastParams5.style = new CustomToastStyle(2131427409);
            Toaster.show(toastParams5);
            return;
        }
        Toaster.show(text);
    }
}

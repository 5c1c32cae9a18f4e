/*
 * Application class that sets up process-wide state at start. It pools three WebViews,
 * pre-initialises Umeng analytics, opens the SQLite database through MigrationHelper and builds a
 * FavoriteVideoDao, then calls initSdks and logs the SHA1 signing hash and build details. The key
 * and ad-code fields fall back to string resources whenever they are empty. initSdks does nothing
 * until the "no_first_open" preference is true. After that it fills the SettingsHolder and
 * TaskRunner singletons, starts the ad SDK unless CSJID is "0" or NO_AD is true, and completes the
 * Umeng init.
 */
package com.beldeno.finances.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import adcore.AdRegistry;
import app.ads.AdSdkUtils;
import app.ads.bridge.TaskRunner;
import app.config.AppConfig;
import com.beldeno.finances.db.FavoriteVideoDao;
import app.launch.WebViewPool;
import app.migration.MigrationHelper;
import app.support.AppUtils;

import com.hjq.toast.Toaster;
import com.beldeno.finances.R;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import R.InstallFinishHandler;

import settings.SettingsHolder;

import setup.SettingsBuilder;

import log.Logger;
import logging.SignatureUtils;

import builder.TaskBuilder;

import ormcache.KeyValueCache;

import ormconfig.TableInfo;

import org.greenrobot.greendao.database.StandardDatabase;

import debug.AdDebug;

public class App extends Application {

    /**
     * Set at the start of onCreate and null before that.
     */
    public static App instance;
    public static Context appContext;

    /**
     * Returns appContext, which stays null until onCreate has run, so static callers such as
     * getChannel only work after that point.
     */
    public static Context getContext() {
        return appContext;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public String appId;

    /**
     * Filled from R.string.AppKey when empty; onCreate uses it for the Umeng pre-init and initSdks
     * uses it for the full init.
     */
    public String appKey;

    public String appSecret;

    /**
     * csjId and the ad-code fields below start null. Each is filled from its string resource the
     * first time code below finds it empty.
     */
    public String csjId;

    public String rewardAdCode;

    public String splashAdCode;

    public String bannerAdCode;
    public String cqpAdCode;

    public String feedAdCode;

    public String appName;

    public String secondaryAppName;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        App.appContext = getApplicationContext();

        // Three WebViews are created on the application context and placed in WebViewPool.
        // LOAD_DEFAULT lets each one serve cached resources when the HTTP cache headers allow it.
        for (int i = 0; i < 3; i++) {
            WebView webView = new WebView(App.this);

            //加上这几句让webview使用缓存
            WebSettings settings = webView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            WebViewPool.pool.add(webView);
        }

        if (TextUtils.isEmpty(appKey)) {
            appKey = App.getContext().getResources().getString(R.string.AppKey);
        }

        // Only the pre-init happens here; the full UMConfigure.init is in initSdks, which returns
        // early until "no_first_open" is true.
        UMConfigure.preInit(App.getContext(), appKey, getChannel());

        try {
            // Database "tfq.db" at version 1. Any exception in this block is printed and start-up
            // goes on to initSdks.
            SQLiteDatabase db = new MigrationHelper(this, "tfq.db", null, 1).getWritableDatabase();
            StandardDatabase database = new StandardDatabase(db);

            HashMap<Class<?>, TableInfo> daoConfigMap = new HashMap<>();
            daoConfigMap.put(FavoriteVideoDao.class, new TableInfo(database, FavoriteVideoDao.class));

            HashMap<Class<?>, FavoriteVideoDao> daoMap = new HashMap<>();

            TableInfo savedConfig = daoConfigMap.get(FavoriteVideoDao.class);
            // The cache strategy is set on a copy of the stored config: KeyValueCache when
            // useCache is true, and InstallFinishHandler(27) otherwise.
            TableInfo newConfig = new TableInfo(savedConfig);

            if (newConfig.useCache) {
                KeyValueCache kvCache = new KeyValueCache();
                newConfig.cacheStrategy = kvCache;
            } else {
                InstallFinishHandler objectCache = new InstallFinishHandler(27);
                newConfig.cacheStrategy = objectCache;
            }

            daoMap.put(FavoriteVideoDao.class, new FavoriteVideoDao(newConfig));
        } catch (Exception e) {
            e.printStackTrace();
        }

        initSdks();

        // SHA1 signature hashes are kept in SignatureUtils.cache under the algorithm name, so the
        // package lookup runs only while that entry is absent.
        StringBuilder sbSha = new StringBuilder("sha1= ");
        ArrayList list = null;
        String packageName = getPackageName();
        if (packageName != null) {
            // Signature hashes are cached per algorithm
            HashMap cache = SignatureUtils.cache;
            if (cache.get("SHA1") != null) {
                list = (ArrayList) cache.get("SHA1");
            } else {
                list = new ArrayList<>();
                Signature[] signatures = null;
                try {
                    try {
                        // A failed lookup is logged here. A failure in the hashing loop is logged
                        // by the outer catch, and the list is cached under "SHA1" even if it is
                        // empty.
                        signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                    } catch (Exception e) {
                        Logger.verbose(e.toString());
                    }
                    for (Signature signature : signatures) {
                        list.add(SignatureUtils.getSignatureHash(signature, "SHA1"));
                    }
                } catch (Exception e) {
                    Logger.verbose(e.toString());
                }
                cache.put("SHA1", list);
            }
        }
        // With one hash h this logs "sha1= h"; with an empty list it logs just "sha1= ".
        Logger.verbose(sbSha.append(list != null && list.size() != 0 ? (String) list.get(0) : "").toString());

        StringBuilder sbApp = new StringBuilder();
        // Logs the package name, channel, csjId, app title, version name and version code, one per
        // line.
        sbApp.append("build \n").append(AppUtils.getPackageName(App.getContext())).append("\n").append(getChannel()).append("\n");
        if (TextUtils.isEmpty(csjId)) {
            csjId = App.getContext().getResources().getString(R.string.csj);
        }
        sbApp.append(csjId).append("\n").append(App.getContext().getResources().getString(R.string.AppTitle)).append("\n").append(AppUtils.getVersionName(App.getContext())).append("\n").append(AppUtils.getVersionCode(App.getContext())).append("\n");
        Logger.verbose(sbApp.toString());

    }

    /**
     * Returns "other" when UMENG_CHANNEL is absent from the manifest meta-data or the package
     * lookup throws NameNotFoundException.
     */
    public static String getChannel() {
        String value = "other";

        ApplicationInfo appInfo = null;
        try {
            appInfo = App.getContext().getPackageManager().getApplicationInfo(App.getContext().getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (channel != null) {
                value = channel;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }

    public final void initSdks() {
        // Also stores the preferences in Logger.preferences. Until "no_first_open" is true the
        // method returns here, so no SDK below is set up.
        boolean isActive = (Logger.preferences = App.getContext().getSharedPreferences(AppConfig.appName, MODE_PRIVATE)).getBoolean("no_first_open", false);
        if (!isActive) {
            return;
        }

        SettingsBuilder settingsBuilder = new SettingsBuilder(this);
        // LOG_PRINT is taken from AppConfig.notPrime and read back below to set Logger.logEnabled;
        // animation_skip is always "1".
        String logPrint = String.valueOf(AppConfig.notPrime);
        settingsBuilder.params.put("LOG_PRINT", logPrint == null ? "0" : logPrint);
        settingsBuilder.params.put("animation_skip", "1");
        synchronized (settingsBuilder) {
            // SettingsHolder is built only once, so the params of any later SettingsBuilder have
            // no effect.
            if (SettingsHolder.instance == null) {
                SettingsHolder.instance = new SettingsHolder(settingsBuilder);
            }
            SettingsHolder holder = SettingsHolder.instance;
            Logger.logEnabled = Boolean.parseBoolean(holder.values.getOrDefault("LOG_PRINT", String.valueOf(false)));
            Toaster.init((App) settingsBuilder.context);
            try {
                String navigationBarColor = SettingsHolder.instance.values.getOrDefault("navigation_bar_color", "0");
                // A color is applied only when it is non-empty and not "0".
                if (!TextUtils.isEmpty(navigationBarColor) && !navigationBarColor.equals("0")) {
                    AdSdkUtils.navigationBarColor = navigationBarColor;
                }
                String dialogLayout = SettingsHolder.instance.values.getOrDefault("dialog_layout", "0");
                // An empty value also matches this pattern; parseInt then throws, and the catch
                // sets navigationBarColor to "#FFFFFF".
                if (dialogLayout.matches("[0-9]*")) {
                    AdSdkUtils.dialogLayout = Integer.parseInt(dialogLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AdSdkUtils.navigationBarColor = "#FFFFFF";
            }
        }

        String appDescription = AppConfig.locale;
        String channel = getChannel();
        TaskBuilder taskBuilder = new TaskBuilder(0);
        taskBuilder.params = new LinkedHashMap<>();
        taskBuilder.context = this;
        // A blank locale or channel is stored as "".
        taskBuilder.appDescription = appDescription == null || appDescription.trim().isEmpty() ? "" : appDescription;
        taskBuilder.channel = channel.trim().isEmpty() ? "" : channel;
        taskBuilder.iconRes = R.mipmap.ic_launcher;

        if (TextUtils.isEmpty(csjId)) {
            csjId = App.getContext().getResources().getString(R.string.csj);
        }
        // Each ad code below is stored under a fixed key that TaskRunner.getParam reads back, for
        // example "CSJID".
        taskBuilder.addParam("CSJID", csjId);

        if (TextUtils.isEmpty(splashAdCode)) {
            splashAdCode = App.getContext().getResources().getString(R.string.A_splash);
        }
        taskBuilder.addParam("AD_CODE_SPLASH", splashAdCode);

        if (TextUtils.isEmpty(cqpAdCode)) {
            cqpAdCode = App.getContext().getResources().getString(R.string.A_cqp);
        }
        taskBuilder.addParam("AD_CODE_CQP", cqpAdCode);

        if (TextUtils.isEmpty(rewardAdCode)) {
            rewardAdCode = App.getContext().getResources().getString(R.string.A_reward);
        }
        taskBuilder.addParam("AD_CODE_REWARD", rewardAdCode);

        if (TextUtils.isEmpty(feedAdCode)) {
            feedAdCode = App.getContext().getResources().getString(R.string.A_feed_1);
        }
        taskBuilder.addParam("AD_CODE_FEED1", feedAdCode);

        if (TextUtils.isEmpty(bannerAdCode)) {
            bannerAdCode = App.getContext().getResources().getString(R.string.A_banner);
        }
        taskBuilder.addParam("AD_CODE_BANNER", bannerAdCode);

        synchronized (taskBuilder) {
            // Only the first builder creates TaskRunner; later calls keep using that instance.
            if (TaskRunner.instance == null) {
                TaskRunner.instance = new TaskRunner(taskBuilder);
            }
            try {
                // "other" is the getChannel default, so a build without a channel entry turns on
                // AdDebug.otherChannel.
                if (TaskRunner.getInstance().channel != null && TaskRunner.getInstance().channel.equals("other")) {
                    AdDebug.otherChannel = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // CSJID "0" skips the ad SDK entirely. Otherwise AdRegistry.ads is reset and initApp
            // runs unless NO_AD parses to true. With no NO_AD entry the default "false" is used,
            // so init runs.
            if (!TaskRunner.getInstance().getParam("CSJID").equals("0")) {
                AdRegistry.ads = new ArrayList<>();
                TaskRunner appRunner = TaskRunner.getInstance();
                if (!Boolean.parseBoolean((String) ((Map) appRunner.params).getOrDefault("NO_AD", String.valueOf(false)))) {
                    AdDebug.log("初始化AD");
                    taskBuilder.initApp();
                } else {
                    AdDebug.log("未进行初始化AD");
                }
            } else {
                AdDebug.log("不初始化AD");
            }
        }

        InstallFinishHandler.sActiveHandler = new InstallFinishHandler(29);

        if (TextUtils.isEmpty(appKey)) {
            appKey = App.getContext().getResources().getString(R.string.AppKey);
        }
        // The full Umeng init for the phone device type, with an empty push secret.
        UMConfigure.init(this, appKey, getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}

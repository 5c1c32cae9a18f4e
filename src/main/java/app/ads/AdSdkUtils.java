/*
 * Static helpers for an ad SDK and a monitoring layer: choosing between a plugin and the origin
 * loader for an ad adapter, describing the device ROM and process, building a launch-event JSON,
 * creating the favorite-video table and applying page transitions. Two of these cache their
 * results in static fields. buildLaunchEvent keeps its header in header, and getProcessName keeps
 * its result in cachedProcessName. getRomVersion reads every property through getSystemProperty,
 * which starts one getprop process per call. buildLaunchEvent reads MonitorContext.context and
 * MonitorContext.config while it fills the header, so these must be set before its first call.
 */
package app.ads;

import app.support.AppUtils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import app.header.HeaderConfig;
import app.loader.AdapterLoader;
import app.monitor.CustomDataSource;
import app.monitor.MonitorContext;
import settings.SettingsHolder;
import text.StringUtils;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.sdk.component.utils.v_2;
import com.gyf.immersionbar.OSUtils;
import com.beldeno.library.base.BaseActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdSdkUtils {
    public static String navigationBarColor = "#FFFFFF";
    public static int dialogLayout;
    /**
     * Built on the first buildLaunchEvent call and reused by every later one; volatile makes the
     * reference written on one thread visible to readers on others.
     */
    public static volatile JSONObject header;
    /**
     * getProcessName writes this after each lookup stage, even with null, so an empty or null
     * value makes the next call run the whole lookup again.
     */
    public static String cachedProcessName;
    public static Method cachedMethod;

    // Hands the GDT adapter to the plugin loader when the slot asks for it, otherwise uses the origin loader
    public static void loadGdtAdapter(Context context, MediationAdSlotValueSet set, Function function,
            AdnAdapterBaseFunction baseFunction, AdapterLoader loader) {
        Object fallback = baseFunction;
        // A slot counts as plugin-loaded only when its extra object's load_type equals the fixed
        // string; a null set or extra object compares an empty string instead and so ends at the
        // origin loader.
        boolean isPluginLoad = TextUtils.equals(set != null && set.getExtraObject() != null
                ? (String) set.getExtraObject().get("load_type") : "", "load_plugin_gdt_adapter_v2");
        int applied = 1;
        int handled = 0;
        int usePlugin;
        if (isPluginLoad && function != null) {
            usePlugin = 1;
        } else {
            usePlugin = 0;
        }
        Object canLog = Boolean.FALSE;
        if (set != null && set.getExtraObject() != null) {
            canLog = set.getExtraObject().get("load_can_log");
        }
        // The debug flag is overwritten on every call: it is true only for a Boolean TRUE under
        // load_can_log, so a missing key or a value of any other type turns it off.
        AppUtils.debugEnabled = canLog instanceof Boolean && (Boolean) canLog;
        if (usePlugin != 0) {
            if (context != null && function != null) {
                // The keyed SparseArray is the single argument handed to the plugin function; a
                // bridge wrapper contributes its inner bridge under key 10010, and any other base
                // function goes in unchanged.
                SparseArray array = new SparseArray<>();
                array.put(-99999987, 20000);
                array.put(-99999985, null);
                array.put(10010,
                        baseFunction instanceof AdnAdapterBridgeWrapper ? ((AdnAdapterBridgeWrapper) baseFunction).getBridge()
                        : fallback);
                array.put(10011, "gdt");
                array.put(10000, context);
                function.apply(array);
            } else {
                // A null context means nothing was handed over, so handled stays 0 and control
                // falls through to the origin loader.
                applied = 0;
            }
            handled = applied;
        }
        // Returns only after the plugin function ran. Example: a matching load_type with a
        // non-null function but a null context gives usePlugin 1 and handled 0, so useOriginLoader
        // still runs.
        if (usePlugin != 0 && handled != 0) {
            return;
        }
        loader.useOriginLoader();
    }

    // Builds a "rom_version_display" style string for the vendor ROM the device runs
    public static String getRomVersion() {
        // Vendor checks run in a fixed order and the first match returns. Each result joins a
        // prefix or a property value with build fields using underscores, while some unmatched
        // branches return "" and the innermost fallback returns Build.DISPLAY.
        boolean miui = OSUtils.isMIUI();
        String result = "";
        if (miui) {
            if (OSUtils.isMIUI()) {
                return "miui_" + getSystemProperty("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL;
            }
        } else {
            String display = Build.DISPLAY;
            // A display containing the tag, or a matching Build.USER, takes the else branch, which
            // returns the display only if its lowercase form contains the tag; otherwise the
            // method ends with "".
            if (!display.contains("Flyme") && !Build.USER.equals("flyme")) {
                String manufacturer = Build.MANUFACTURER;
                boolean empty = TextUtils.isEmpty(manufacturer);
                boolean isOppo = false;
                // An empty manufacturer counts as not matching here, so the long chain of other
                // checks runs; only a manufacturer containing the lowercase tag reaches the
                // prefixed opporom result below.
                if (!empty ? !manufacturer.toLowerCase(Locale.getDefault()).contains("oppo") : true) {
                    String emuiVersion = OSUtils.getEMUIVersion();
                    String emui;
                    if (emuiVersion != null && emuiVersion.toLowerCase(Locale.getDefault()).contains("emotionui")) {
                        // Example: a version string V that contains the tag, together with display
                        // D, yields "V_D", which is returned at once.
                        emui = StringUtils.concat(emuiVersion, "_", display);
                    } else {
                        emui = "";
                    }
                    if (!TextUtils.isEmpty(emui)) {
                        return emui;
                    }
                    String vivoDisplay = getSystemProperty("ro.vivo.os.build.display.id");
                    if (!TextUtils.isEmpty(vivoDisplay) && vivoDisplay.toLowerCase(Locale.getDefault()).contains("funtouch")) {
                        return getSystemProperty("ro.vivo.os.build.display.id") + "_" + getSystemProperty("ro.vivo.product.version");
                    }
                    if (!TextUtils.isEmpty(display) && display.toLowerCase(Locale.getDefault()).contains("amigo")) {
                        return StringUtils.pairBuilder(display, "_").append(getSystemProperty("ro.gn.sv.version")).toString();
                    }
                    // Manufacturer and brand are joined with no separator, so the substring test
                    // matches a tag found in either field.
                    String brand = StringUtils.newBuilder(manufacturer).append(Build.BRAND).toString();
                    if (!TextUtils.isEmpty(brand)) {
                        String lowerBrand = brand.toLowerCase(Locale.getDefault());
                        if (lowerBrand.contains("360") || lowerBrand.contains("qiku")) {
                            return getSystemProperty("ro.build.uiversion") + "_" + display;
                        }
                    }
                    // result stays empty unless this property is set, so the final fallback is
                    // Build.DISPLAY itself.
                    if (!TextUtils.isEmpty(getSystemProperty("ro.letv.release.version"))) {
                        result = "eui_" + getSystemProperty("ro.letv.release.version") + "_" + display;
                    }
                    if (!TextUtils.isEmpty(result)) {
                        return result;
                    }
                    return display;
                }
                if (!TextUtils.isEmpty(manufacturer) ? manufacturer.toLowerCase(Locale.getDefault()).contains("oppo") : isOppo) {
                    return "coloros_" + getSystemProperty("ro.build.version.opporom") + "_" + display;
                }
            } else if (display != null && display.toLowerCase(Locale.getDefault()).contains("flyme")) {
                return display;
            }
        }
        return "";
    }

    // Reads a system property through the getprop command
    public static String getSystemProperty(String key) {
        String value = "";
        BufferedReader reader = null;
        try {
            // Only the first line of the command's output is kept as the value.
            Process process = Runtime.getRuntime().exec("getprop ".concat(key));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = reader.readLine();
            process.destroy();
        } catch (Throwable t) {
            AppUtils.closeQuietly(reader);
            return value;
        }
        AppUtils.closeQuietly(reader);
        return value;
    }

    /**
     * Wraps one launch entry in an app-log envelope with the shared header. The header is filled
     * from map only while the cached field is null, so maps passed on later calls with other aid
     * or version values leave it unchanged.
     */
    public static JSONObject buildLaunchEvent(Map map) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("magic_tag", "ss_app_log");
        // The device header is built once and cached
        if (AdSdkUtils.header == null) {
            Context context = MonitorContext.context;
            try {
                (AdSdkUtils.header = new JSONObject()).put("os", "Android");
                AdSdkUtils.header.put("platform", "Android");
                AdSdkUtils.header.put("sdk_lib", "Android");
                JSONObject current = AdSdkUtils.header;
                String release = Build.VERSION.RELEASE;
                // A release without a dot gets ".0" appended, so "10" becomes "10.0" while "8.1"
                // stays as it is.
                current.put("os_version", !release.contains(".") ? release.concat(".0") : release);
                AdSdkUtils.header.put("os_api", Build.VERSION.SDK_INT);
                AdSdkUtils.header.put("use_apm_sdk", "1");
                AdSdkUtils.header.put("sdk_version", 137);
                AdSdkUtils.header.put("sdk_version_code", 137);
                AdSdkUtils.header.put("sdk_version_name", "0.0.1-alpha.17-cloud");
                String model = Build.MODEL;
                String brand = Build.BRAND;
                // The model is prefixed with the brand unless it already contains it: brand B and
                // model M give "B M", and a null model falls back to the brand alone.
                if (model == null) {
                    model = brand;
                } else if (brand != null && !model.contains(brand)) {
                    model = brand + " " + model;
                }
                AdSdkUtils.header.put("device_model", model);
                AdSdkUtils.header.put("device_brand", brand);
                AdSdkUtils.header.put("device_manufacturer", Build.MANUFACTURER);
                // String.valueOf turns a missing aid into the text "null"; the other map values go
                // in as they are, and a null there removes the key, as org.json put does.
                String aid = String.valueOf(map.get("aid"));
                AdSdkUtils.header.put("aid", aid);
                AdSdkUtils.header.put("app_version", map.get("app_version"));
                AdSdkUtils.header.put("version_code", map.get("version_code"));
                AdSdkUtils.header.put("update_version_code", map.get("update_version_code"));
                // manifest_version_code repeats the version_code value from map.
                AdSdkUtils.header.put("manifest_version_code", map.get("version_code"));
                AdSdkUtils.header.put("channel", map.get("channel"));
                AdSdkUtils.header.put("bd_did", MonitorContext.getDeviceIdHolder().getDeviceId());
                String packageName = context.getPackageName();
                AdSdkUtils.header.put("package", packageName);
                AdSdkUtils.header.put("display_name", context.getApplicationInfo().name);
                putCustomHeader(AdSdkUtils.header);
            } catch (Exception e) {}
        }
        // local_time is in whole seconds, while local_time_ms comes from a second clock read, so
        // the two can differ by the time between the reads.
        long seconds = System.currentTimeMillis() / 1000L;
        object.put("header", AdSdkUtils.header);
        object.put("local_time", seconds);
        JSONArray array = new JSONArray();
        JSONObject launchEvent = new JSONObject();
        long currentTimeMillis = System.currentTimeMillis();
        launchEvent.put("local_time_ms", currentTimeMillis);
        launchEvent.put("tea_event_index", 10001);
        // Each call draws a new random session id, so consecutive launch events carry different
        // ids.
        launchEvent.put("session_id", UUID.randomUUID().toString());
        // The datetime uses the device's default time zone, and the fixed US locale keeps its
        // digits ASCII.
        launchEvent.put("datetime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(currentTimeMillis)));
        array.put(launchEvent);
        object.put("launch", array);
        return object;
    }

    /**
     * Adds a "custom" object built from the config's custom data. The data is fetched from the
     * source once and stored in config.customData, so later calls reuse it. A null config or
     * object adds nothing.
     */
    public static void putCustomHeader(JSONObject object) {
        HeaderConfig config = MonitorContext.config;
        if (config != null && object != null) {
            if (config.customData == null) {
                config.customData = ((CustomDataSource) config.source).getCustomData();
            }
            Map customData = config.customData;
            if (customData != null) {
                try {
                    JSONObject custom = new JSONObject();
                    // Empty keys and null values are skipped, so a map holding only those still
                    // adds an empty custom object.
                    for (String key : (Set<String>) customData.keySet()) {
                        if (!TextUtils.isEmpty(key)) {
                            Object value = customData.get(key);
                            if (value != null) {
                                custom.put(key, value);
                            }
                        }
                    }
                    object.put("custom", custom);
                    return;
                } catch (Exception e) {
                    Context context = MonitorContext.context;
                    return;
                }
            }
        }
    }

    // Resolves the current process name, trying the API, ActivityThread and /proc in turn
    public static String getProcessName() {
        // A non-empty cached name short-circuits the lookup. Each stage below caches its result
        // even when it is null, so a stage that fails is simply tried again on the next call.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String cmdline = null;
        String processName;
        // Application.getProcessName exists only from API 28, so older devices go straight to the
        // reflective lookup.
        if (sdkInt >= 28) {
            try {
                processName = Application.getProcessName();
            } catch (Exception e) {
                v_2.b(e);
                processName = null;
            }
        } else {
            processName = null;
        }
        cachedProcessName = processName;
        if (!TextUtils.isEmpty(processName)) {
            return cachedProcessName;
        }
        String threadProcessName;
        try {
            // Loads ActivityThread without initializing it and invokes its static
            // currentProcessName; a result that is not a String counts as a miss.
            Method declaredMethod = Class.forName("android.app.ActivityThread", false,
                    Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", null);
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null, null);
            if (result instanceof String) {
                threadProcessName = (String) result;
            } else {
                threadProcessName = null;
            }
        } catch (Throwable t) {
            v_2.b(t);
            threadProcessName = null;
        }
        cachedProcessName = threadProcessName;
        if (!TextUtils.isEmpty(threadProcessName)) {
            return cachedProcessName;
        }
        BufferedReader reader = null;
        try {
            // The cmdline file is read one byte at a time in ISO-8859-1, so each byte maps to one
            // char. Reading stops at the first NUL or at end of file, which ends the process name.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid()
                    + "/cmdline"), "iso-8859-1"));
            StringBuilder builder = new StringBuilder();
            while (true) {
                int read = reader.read();
                if (read <= 0) {
                    break;
                }
                builder.append((char) read);
            }
            cmdline = builder.toString();
        } catch (Throwable t) {
            // If opening the file failed there is no reader to close, so the null cmdline is
            // cached and returned; a failure after opening falls through to close the reader and
            // also returns null.
            if (reader == null) {
                cachedProcessName = cmdline;
                return cmdline;
            }
        }
        try {
            reader.close();
        } catch (IOException e) {}
        cachedProcessName = cmdline;
        return cmdline;
    }

    /**
     * Column order matches FavoriteVideoDao.Properties. The DDL has no IF NOT EXISTS, so calling
     * this while FAVORITE_VIDEO exists makes execSQL throw.
     */
    public static void createFavoriteVideoTable(org.greenrobot.greendao.database.Database database) {
        database.execSQL(new StringBuilder("CREATE TABLE ").append("")
                .append("\"FAVORITE_VIDEO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"FAVORITE_ID\" INTEGER,\"TYPE\" TEXT,\"PATH\" TEXT,\"MIME_TYPE\" TEXT,\"DATE\" TEXT,\"DISPLAY_NAME\" TEXT,\"DURATION\" TEXT);")
                .toString());
        // The unique index makes a plain insert of a second row with the same FAVORITE_ID fail;
        // the migration's REPLACE INTO replaces the earlier row instead.
        database.execSQL(new StringBuilder("CREATE UNIQUE INDEX ").append("")
                .append("IDX_FAVORITE_VIDEO_FAVORITE_ID ON \"FAVORITE_VIDEO\" (\"FAVORITE_ID\" ASC);").toString());
    }

    // Applies the page transition chosen by the "animation_skip" setting
    public static void applyTransition(BaseActivity activity) {
        try {
            // The setting defaults to "0", which keeps the system transition. The values "1" to
            // "4" each pick an enter and exit animation pair, and any other value also leaves the
            // default.
            String orDefault = SettingsHolder.instance.values.getOrDefault("animation_skip", "0");
            if (!orDefault.equals("0")) {
                if (orDefault.equals("1")) {
                    activity.overridePendingTransition(2130772069, 2130772073);
                    return;
                }
                if (orDefault.equals("2")) {
                    activity.overridePendingTransition(2130772070, 2130772074);
                    return;
                }
                if (orDefault.equals("3")) {
                    activity.overridePendingTransition(2130772071, 2130772075);
                    return;
                }
                if (orDefault.equals("4")) {
                    activity.overridePendingTransition(2130772072, 2130772076);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

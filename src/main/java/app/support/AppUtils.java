/*
 * Static helpers for an app that downloads and installs APKs and records crashes. They cover four
 * jobs: fetching an advertising id through a content-provider query with a bounded wait, choosing
 * an install handler for a download record from a provider key, expiring or clearing downloaded
 * APK files, and storing crash reports that readCrashConfig later parses back. writeFile,
 * readFile, closeQuietly and resetFile are the file primitives the other methods build on. Shared
 * state is limited to the debugEnabled flag and the lazily cached androidId.
 */
package app.support;

import install.InstallManager;
import debug.AdDebug;
import app.ads.download.DownloadHelper;
import app.ads.install.ContentUriInstallHandler;
import app.ads.install.CustomInstallHandler;
import app.ads.install.InstallHandler;
import app.ads.install.TypedInstallHandler;
import app.crash.CrashUploadConfig;
import log.Logger;
import app.oaid.OaidClient;
import app.oaid.OaidObserver;
import utils.StorageUtils;
import text.StringUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.component.utils.v_2;
import com.ss.android.socialbase.downloader.cd.b;
import com.ss.android.socialbase.downloader.downloader.l;
import com.ss.android.socialbase.downloader.jc.f_2;
import com.ss.android.socialbase.downloader.l.qp;
import com.ss.android.socialbase.downloader.yo.m_2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils {

    public static WeakReference weakReference;

    // ── Debug ────────────────────────────────────────────────────────────────

    public static boolean debugEnabled;

    /**
     * Logs only while debugEnabled is set, and prefixes the message with the calling thread's name
     * so interleaved calls can be told apart.
     */
    public static void logDebug(String msg) {
        if (debugEnabled) {
            Log.i("GDT_ADN", "Thread name is：" + Thread.currentThread().getName() + "\nContent is：" + msg);
        }
    }

    // ── OAID ─────────────────────────────────────────────────────────────────

    public static String getOaid(Context ctx) {
        // Returns null before any query when no client can be obtained for this context.
        if (OaidClient.getClient(ctx) == null) {
            return null;
        }
        // Fast path: an id that is already cached is reported through onQueryResult and returned
        // without taking the lock or waiting.
        String cached = OaidClient.oaid;
        if (cached != null) {
            OaidClient.onQueryResult(0, cached);
            return OaidClient.oaid;
        }
        Object lock = OaidClient.lock;
        // The query is started while holding the shared lock, and the method then waits on that
        // same lock. A notify on the lock ends the wait early; otherwise it ends after 2000 ms.
        synchronized (lock) {
            OaidClient.queryId(0);
            long startTime = SystemClock.uptimeMillis();
            // Wait up to two seconds for the provider to deliver the id.
            try {
                lock.wait(2000L);
            } catch (InterruptedException e) {
                // An interrupt only cuts the wait short and is logged; it is not rethrown.
                Log.e("VMS_SDK_Client", "queryId: lock error");
            }
            // Timeout is judged by elapsed uptime, not by whether an id arrived. For example, a
            // wake-up after 500 ms gives 500 < 2000, so nothing is logged.
            if (SystemClock.uptimeMillis() - startTime >= 2000L) {
                Log.d("VMS_SDK_Client", "query timeout");
            }
        }
        // Double-checked under the class lock so the observer is created and registered at most
        // once. The true flag also delivers changes under descendant URIs, which lets later id
        // updates reach the client.
        if (OaidClient.oaidObserver == null) {
            Context context = OaidClient.appContext;
            synchronized (OaidClient.class) {
                if (OaidClient.oaidObserver == null) {
                    OaidClient client = OaidClient.instance;
                    OaidObserver observer = new OaidObserver(null);
                    observer.client = client;
                    observer.type = 0;
                    OaidClient.oaidObserver = observer;
                    context.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, OaidClient.oaidObserver);
                }
            }
        }
        // Reports whatever is cached now, which can still be null after a timeout.
        OaidClient.onQueryResult(0, OaidClient.oaid);
        return OaidClient.oaid;
    }

    /**
     * Creates the directory if needed and writes a JSON envelope with url, body, an empty
     * dump_file and encrypt=true. The same keys are read back by readCrashConfig. The path is
     * returned even if the write failed, because errors are only logged.
     */
    public static String writeCrashReport(File crashDir, String path, JSONObject data) {
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        File crashFile = new File(crashDir, path);
        JSONObject json = new JSONObject();
        try {
            String url = "https://apmplus.volces.com" + "/apm/collect/crash";
            json.put("url", url);
            json.put("body", data);
            json.put("dump_file", "");
            json.put("encrypt", true);
            // append is false, so a report with the same name replaces the earlier one.
            writeFile(crashFile, json.toString(), false);
        } catch (JSONException e) {
            v_2.b(e);
        } catch (IOException e) {
            v_2.b(e);
        }
        return crashFile.getAbsolutePath();
    }

    /**
     * Maps a provider key to an install handler built on the record's save directory and its
     * config. It returns null for a null context, an empty save directory, an empty or unknown
     * key, or "o3" without a stored content URI. The downloader itself must be non-null because it
     * is read before any check.
     */
    public static InstallHandler createDownloader(Context context, String provider, JSONObject data, qp downloader) {
        if (context == null) return null;
        String saveDir = downloader.g();
        if (TextUtils.isEmpty(saveDir) || TextUtils.isEmpty(provider)) return null;
        File saveFile = new File(saveDir);
        b downloadConfig = b.b(downloader);
        if (provider.equals("v1")) {
            // Unlike the other typed keys, "v1" passes the record's u() value instead of the save
            // path. For example, "v2" with save dir "/d" yields a typed handler on "/d" with code
            // 3.
            return new TypedInstallHandler(context, downloadConfig, downloader.u(), 7);
        }
        if (provider.equals("v2")) {
            return new TypedInstallHandler(context, downloadConfig, saveFile.getAbsolutePath(), 3);
        }
        if (provider.equals("v3")) {
            return new TypedInstallHandler(context, downloadConfig, saveFile.getAbsolutePath(), 6);
        }
        if (provider.equals("o1")) {
            return new TypedInstallHandler(context, downloadConfig, saveFile.getAbsolutePath(), 5);
        }
        if (provider.equals("o2")) {
            return new TypedInstallHandler(context, downloadConfig, saveFile.getAbsolutePath(), 0);
        }
        if (provider.equals("o3")) {
            // "o3" needs a content URI stored on the record under "file_content_uri"; without one
            // no handler is made.
            String contentUri = downloader.u("file_content_uri");
            if (!TextUtils.isEmpty(contentUri)) {
                return new ContentUriInstallHandler(context, downloadConfig, saveFile.getAbsolutePath(), contentUri,
                        downloader.am());
            }
            return null;
        }
        if (provider.equals("custom")) {
            return new CustomInstallHandler(context, downloadConfig, saveFile.getAbsolutePath(), data);
        }
        if (provider.equals("vbi")) {
            // "vbi" combines the per-record params, the helper's hostPolicy and the file
            // saveDir/am() into a URI, and that URI string becomes the handler's path.
            m_2 v2Params = l.iz(context).v(downloader.l());
            String hostPolicy = DownloadHelper.getInstance().hostPolicy;
            File destFile = new File(downloader.g() + File.separator + downloader.am());
            Uri uri = AdDebug.buildUri(downloader.l(), v2Params, context, hostPolicy, destFile);
            return new TypedInstallHandler(context, downloadConfig, uri.toString(), 1);
        }
        return null;
    }

    /**
     * Scans APK download records and clears each file whose age reaches the per-record
     * "download_file_expire_hours" setting. A value of zero or less falls back to seven days.
     * getInstance() is called only for its side effect.
     */
    public static void deleteExpiredApks() {
        DownloadHelper.getInstance();
        Context context = InstallManager.getContext();
        List<qp> downloaders = l.iz(context).qp("application/vnd.android.package-archive");
        if (downloaders == null || downloaders.size() <= 0) {
            return;
        }
        for (int i = 0; i < downloaders.size(); i++) {
            qp downloader = downloaders.get(i);
            // The file here is built from v() and cd(), while cleanInstalledApks uses g() and
            // am().
            File apkFile = new File(downloader.v(), downloader.cd());
            long lastModified = apkFile.lastModified();
            b config = b.b(downloader.l());
            // The int is cast to long before multiplying, so large hour values cannot overflow
            // int. For example, 24 hours gives 86,400,000 ms.
            long hours = (long) config.b("download_file_expire_hours", 0) * 60 * 60 * 1000;
            if (hours <= 0) hours = 7L * 24 * 60 * 60 * 1000;
            // isFile() is checked first because lastModified() returns 0 for a missing file, which
            // would otherwise look infinitely old.
            if (apkFile.isFile() && apkFile.exists() && System.currentTimeMillis() - lastModified >= hours) {
                resetFile(apkFile);
                // After the file is cleared, the record's l() value is passed to vt on the same
                // downloader instance.
                l.iz(InstallManager.getContext()).vt(downloader.l());
            }
        }
    }

    /**
     * Appends one line per call as "millis reason state", writing "null" for a null state. Write
     * errors are logged, not thrown.
     */
    public static void appendCrashHistory(Context context, String reason, String stateStr) {
        try {
            writeFile(new File(StorageUtils.getDir(context), "crash_history"),
                    System.currentTimeMillis() + " " + reason + " " + (stateStr == null ? "null" : stateStr) + "\n", true);
        } catch (IOException e) {
            v_2.b(e);
        }
    }

    /**
     * Accepts null and swallows every Throwable, so a failing close in a caller's finally block
     * cannot replace the exception that is already propagating.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Overwrites the file with the single byte "1" before deleting it. A failed write is logged
     * and the delete still runs. An Error escaping the inner block closes the stream and
     * propagates, so the delete is skipped in that case.
     */
    public static void resetFile(File file) {
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
                byte[] bytes = "1".getBytes();
                fos.write(bytes);
                fos.close();
            } catch (Exception e) {
                v_2.b(e);
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e1) {
                        v_2.b(e1);
                    }
                }
            }
        } catch (Throwable t) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    v_2.b(e);
                }
            }
            throw t;
        }
        file.delete();
    }

    /**
     * Null or empty content returns without creating the file or its directories. The file must
     * have a parent, since getParentFile() is dereferenced. Bytes use the platform default
     * charset, and IOException reaches the caller.
     */
    public static void writeFile(File file, String content, boolean append) throws IOException {
        if (TextUtils.isEmpty(content)) return;
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, append);
            fos.write(content.getBytes());
            fos.flush();
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Deletes depth-first: a plain file is removed directly, and a directory has its files removed
     * and subdirectories recursed before it is removed itself. A missing path does nothing. If
     * list() returns null, the directory is left in place.
     */
    public static void deleteRecursively(String targetPath) {
        File file = new File(targetPath);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                return;
            }
            String[] list = file.list();
            if (list != null) {
                for (String name : list) {
                    if (name == null) continue;
                    // The separator is added only when missing, so "/a" and "/a/" both give "/a/b"
                    // for child "b".
                    String childPath = targetPath.endsWith(File.separator)
                            ? targetPath + name
                            : StringUtils.concat(targetPath, File.separator, name);
                    File file1 = new File(childPath);
                    if (file1.isFile()) file1.delete();
                    if (file1.isDirectory()) deleteRecursively(childPath);
                }
                // This succeeds only once every child is gone; the result is ignored.
                file.delete();
            }
        }
    }

    /**
     * Builds a handler from the path returned by f_2.nr() only when the key matches its brand
     * check. The "v" keys, "custom" and "vbi" use Logger.isBrand; the "o" keys use Logger.isOppo.
     * It returns true only if launch() succeeds, and false for a null context or type, an empty
     * path or an unmatched key.
     */
    public static boolean canHandleType(Context ctx, b config, String type, JSONObject jsonObject) {
        if (ctx != null && type != null) {
            String path = f_2.nr();
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(type)) {
                InstallHandler handler = null;
                if (Logger.isBrand("VIVO") && type.equals("v1")) {
                    handler = new TypedInstallHandler(ctx, config, path, 7);
                } else if (Logger.isBrand("VIVO") && type.equals("v2")) {
                    handler = new TypedInstallHandler(ctx, config, path, 3);
                } else if (Logger.isBrand("VIVO") && type.equals("v3")) {
                    handler = new TypedInstallHandler(ctx, config, path, 6);
                } else if (Logger.isOppo() && type.equals("o1")) {
                    handler = new TypedInstallHandler(ctx, config, path, 5);
                } else if (Logger.isOppo() && type.equals("o2")) {
                    handler = new TypedInstallHandler(ctx, config, path, 0);
                } else if (Logger.isOppo() && type.equals("o3")) {
                    // No record is available here, so the same path fills the file, content-URI
                    // and name arguments.
                    handler = new ContentUriInstallHandler(ctx, config, path, path, path);
                } else if (Logger.isBrand("VIVO") && type.equals("custom")) {
                    handler = new CustomInstallHandler(ctx, config, path, jsonObject);
                } else if (Logger.isBrand("VIVO") && type.equals("vbi")) {
                    handler = new TypedInstallHandler(ctx, config, path, 1);
                }

                if (handler != null && handler.launch()) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Volatile so a value published inside the synchronized block is seen by threads that read it
     * without the lock.
     */
    public static volatile String androidId = null;

    /**
     * Read once per process. A thrown failure caches "" so it is not retried, but a null result
     * leaves the field null and the next call queries again.
     */
    public static String getAndroidId(FragmentActivity activity) {
        if (androidId == null) {
            synchronized (AppUtils.class) {
                if (androidId == null) {
                    try {
                        androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                    } catch (Exception e) {
                        e.printStackTrace();
                        androidId = "";
                    }
                }
            }
        }
        return androidId;
    }

    // ── Package info ─────────────────────────────────────────────────────────

    public static String getVersionCode(Context context) {
        // Below API 28 the int versionCode is used; from P, getLongVersionCode includes the high
        // bits. Any failure returns "1".
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return pi.versionCode + "";
            }
            return pi.getLongVersionCode() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1";
    }

    /**
     * Falls back to "1" on any Throwable, and can still return null when the package declares no
     * versionName.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "1";
        }
    }

    public static String getPackageName(Context context) {
        try {
            // Returns "" on any failure.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.packageName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    /**
     * Chooses the temp or main schema table by isTemp and binds the table name as a query
     * argument. For example, (db, false, "NOTE") counts sqlite_master rows with type "table" and
     * name "NOTE", and a count of 1 gives true. Query errors give false, and the cursor is closed
     * on every path.
     */
    public static boolean tableExists(Database database, boolean isTemp, String tableName) {
        if (database == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        String dbName = isTemp ? "sqlite_temp_master" : "sqlite_master";
        String query = "SELECT COUNT(*) FROM `" + dbName + "` WHERE type = ? AND name = ?";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, new String[]{"table", tableName});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                return count > 0;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Line terminators are dropped, so a file holding "a\nb" returns "ab". A null or empty path
     * returns null, and a missing file throws FileNotFoundException.
     */
    public static String readFile(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            File file = new File(path);
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new FileReader(file));

                String line;
                while((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } finally {
                closeQuietly(reader);
            }

            return builder.toString();
        }
    }

    /**
     * Walks the APK records returned by iz and checks each file at g()/am(). Files at least as old
     * as "download_complete_file_expire_hours" (seven days when that is zero or less) are always
     * cleared. Younger files are cleared only when the same package is installed at an equal or
     * higher version code.
     */
    public static void cleanInstalledApks() {
        List<qp> downloads = l.iz(InstallManager.getContext()).iz("application/vnd.android.package-archive");
        if (downloads != null && !downloads.isEmpty()) {
            for(int i = 0; i < downloads.size(); ++i) {
                qp download = downloads.get(i);
                if (download != null) {
                    String path = download.g() + File.separator + download.am();
                    File apkFile = new File(path);
                    if (apkFile.exists()) {
                        long age = System.currentTimeMillis() - apkFile.lastModified();
                        b config = b.b(download.l());
                        long expireMillis = (long)config.b("download_complete_file_expire_hours", 0) * 60L * 60L * 1000L;
                        if (expireMillis <= 0L) {
                            // 7 × 24 × 3600 × 1000 ms, that is, seven days.
                            expireMillis = 604800000L;
                        }

                        // Starts true so an expired file skips the install checks below.
                        boolean shouldDelete = true;
                        if (age < expireMillis) {
                            // A recent file is only removed once its version is already installed.
                            Context context = InstallManager.getContext();
                            if (context != null && path != null && !TextUtils.isEmpty(path)) {
                                try {
                                    File archiveFile = new File(path);
                                    if (!archiveFile.exists()) {
                                        shouldDelete = false;
                                    } else {
                                        // A file that cannot be parsed as an APK yields null and
                                        // is kept.
                                        PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(archiveFile.getAbsolutePath(), 0);
                                        if (archiveInfo == null) {
                                            shouldDelete = false;
                                        } else {
                                            String packageName = archiveInfo.packageName;
                                            int versionCode = archiveInfo.versionCode;
                                            PackageInfo installedInfo = null;

                                            try {
                                                installedInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                // The package is not installed, so the file is kept.
                                                shouldDelete = false;
                                            }

                                            if (installedInfo == null) {
                                                shouldDelete = false;
                                            } else if (versionCode > installedInfo.versionCode) {
                                                shouldDelete = false;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any other failure keeps the file rather than risk clearing
                                    // it.
                                    v_2.b(e);
                                    shouldDelete = false;
                                }
                            } else {
                                shouldDelete = false;
                            }
                        }

                        if (shouldDelete) {
                            resetFile(apkFile);
                        }
                    }
                }
            }

        }
    }

    public static void logMigration(String sql) {
        Log.d("MigrationHelper", sql);
    }

    /**
     * Parses a file in the format written by writeCrashReport. Missing keys give "", null or
     * false. dump_file is read but not stored. Any failure, such as an unreadable file or
     * malformed JSON, returns null.
     */
    public static CrashUploadConfig readCrashConfig(String filePath) {
        try {
            String content = readFile(filePath);
            JSONObject jsonObject = new JSONObject(content);
            CrashUploadConfig config = new CrashUploadConfig();
            config.url = jsonObject.optString("url");
            config.body = jsonObject.optJSONObject("body");
            jsonObject.optString("dump_file");
            config.encrypt = jsonObject.optBoolean("encrypt", false);
            return config;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Calls the static methodName(Database, boolean) on each class in order. The catch sits outside the
     * loop, so the first missing or failing method skips all later classes. Errors are printed,
     * not rethrown.
     */
    @SuppressWarnings("unchecked")
    public static void invokeMigrations(Database database, String methodName, boolean isTemp, Class<?>... classes) {
        if (classes.length < 1) {
            return;
        }
        try {
            for (Class<?> clazz : classes) {
                // Only methods declared on that exact class are found, not inherited ones. The
                // call passes a null receiver, so the method must be static, and accessibility is
                // not changed, so a non-public method fails with IllegalAccessException.
                Method method = clazz.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, database, isTemp);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}

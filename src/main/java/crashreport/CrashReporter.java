/*
 * Uploads a crash log as JSON. It writes the log to a file in the crash directory, marks the log
 * as a direct upload and sends it to the collect endpoint. The file is deleted only when the
 * upload returns code 0. getInstance creates the instance on first use, with the application
 * context from NpthHolder.
 */
package crashreport;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

import app.link.NpthHolder;
import app.support.AppUtils;
import utils.StorageUtils;
import log.Logger;

public final class CrashReporter {
    public static volatile CrashReporter instance;
    public volatile Context context;

    public static CrashReporter getInstance() {
        if (instance == null) {
            Context appContext = NpthHolder.appContext;
            CrashReporter reporter = new CrashReporter();
            reporter.context = appContext;
            instance = reporter;
        }
        return instance;
    }

    private static final String COLLECT_URL = "https://apmplus.volces.com/apm/collect/crash";

    public final void reportCrash(JSONObject crashLog) {
        // Null or empty logs are ignored.
        if (crashLog == null || crashLog.length() <= 0) {
            return;
        }
        try {
            NpthHolder.initParams.collectVersionInfo();
            // The nanoTime suffix gives each call its own file name.
            String filename = AppUtils.writeCrashReport(
                    new File(StorageUtils.getCrashDir(context), "CrashLogJava"),
                    "anr_" + System.nanoTime() + ".npth",
                    crashLog);
            crashLog.put("upload_scene", "direct");
            boolean success = Logger.upload(COLLECT_URL, crashLog.toString(), true).code == 0;
            // After a failed upload the file stays on disk. Any exception in these steps is
            // swallowed, so the caller never sees a failure.
            if (success && !TextUtils.isEmpty(filename)) {
                File f = new File(filename);
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Throwable e) {

        }
    }
}

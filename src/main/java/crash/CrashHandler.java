/*
 * Records the crash time and sends a JSON record of the time, thread name and stack trace to the
 * reporter when one is set. It then passes the same thread and throwable to each extra handler,
 * and last to the saved default handler.
 */
package crash;

import android.util.Log;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import crashreport.CrashReporter;

/**
 * The process's uncaught exception handler: writes the crash through the reporter, then hands it
 * on to the handlers it replaced.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Set<Thread.UncaughtExceptionHandler> extraHandlers;
    public long lastReportTime;
    public CrashReporter reporter;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        lastReportTime = System.currentTimeMillis();
        if (reporter != null) {
            JSONObject crash = new JSONObject();
            // A failed put is ignored, so the reporter still gets whatever keys were written
            // before it.
            try {
                crash.put("crash_time", lastReportTime);
                crash.put("thread", thread.getName());
                crash.put("data", Log.getStackTraceString(throwable));
            } catch (JSONException ignored) {
            }
            reporter.reportCrash(crash);
        }
        for (Thread.UncaughtExceptionHandler handler : extraHandlers) {
            handler.uncaughtException(thread, throwable);
        }
        // Calling the saved default handler last lets the report and the extra handlers run before
        // the platform's own handling.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

package app.report;

import android.util.Log;

/**
 * Logs download SDK error codes for an ad id.
 */
public abstract class ErrorReporter {

    public static void report(int code, long id) {
        Log.w("ErrorReporter", "error code " + code + " for id " + id);
    }
}

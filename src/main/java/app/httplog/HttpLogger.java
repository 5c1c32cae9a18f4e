/*
 * Sends each OkHttp logging-interceptor message to Android's info log under the tag HttpLogInfo.
 */
package app.httplog;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
        Log.i("HttpLogInfo", message);
    }
}

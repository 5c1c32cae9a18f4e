/*
 * Base for API clients: creates the shared OkHttpClient once, derives a per-instance client that
 * adds the request interceptor, and supplies the Gson and main-thread failure posting used by
 * ApiRequestCallback. Subclasses implement parseData to turn the envelope's data into the result.
 */
package app.network;

import app.launch.CallbackRunnable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import callback.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.beldeno.finances.app.App;
import com.beldeno.finances.network.interceptor.RequestInterceptor;

import app.config.AppConfig;

import app.http.HttpClientHolder;

import app.httplog.HttpLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseApiClient {

    /**
     * Shared by all subclasses and the response callback; dates are parsed with this pattern.
     */
    public static final Gson gson =
            new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();

    public final Context context;
    public final OkHttpClient httpClient;
    public final OkHttpClient apiClient;

    public BaseApiClient(Context context) {
        this.context = context;

        HttpLoggingInterceptor interceptor;
        // The logging level only matters for the first client built, since later constructors
        // reuse the shared client and discard this interceptor.
        if (AppConfig.notPrime) {
            interceptor = new HttpLoggingInterceptor(new HttpLogger())
                    .setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor = new HttpLoggingInterceptor(new HttpLogger())
                    .setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // Only the connect timeout is set, at 5 seconds; read and write timeouts keep OkHttp's
        // defaults.
        if (HttpClientHolder.client == null) {
            HttpClientHolder.client = new OkHttpClient().newBuilder()
                    .addNetworkInterceptor(interceptor)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        if (!isNetworkAvailable(App.getContext())) {

            Toast.makeText(App.getContext(), "无网络连接", Toast.LENGTH_SHORT).show();
        }

        this.httpClient = HttpClientHolder.client;

        // newBuilder shares the pool and dispatcher; as an application interceptor,
        // RequestInterceptor runs before the network logging interceptor.
        this.apiClient = httpClient.newBuilder()
                .addInterceptor(new RequestInterceptor(this.context))
                .build();
    }

    public abstract Object parseData(Object dataObject);

    // No active network counts as offline; unknown capabilities or a failed lookup count as connected
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            // A network without the validated capability, e.g. behind a captive portal, counts as
            // offline.
            return network != null && (capabilities == null || capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED));
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Posts to the main looper, so the callback runs on the UI thread even when called from an
     * OkHttp worker thread.
     */
    public static void postFailure(ResultCallback cb, int code, String msg) {
        new Handler(Looper.getMainLooper())
                .post(new CallbackRunnable(cb, code, msg));
    }

}

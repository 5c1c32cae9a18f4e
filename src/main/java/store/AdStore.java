/*
 * Fetches the ad flags with an asynchronous OkHttp GET to advFlagUrl, tagged with the app's
 * appinfoId query parameter. The response is handed to ApiRequestCallback together with this
 * store, the listener and AdvFlagResp as the type to parse. parseData passes that parsed object on
 * unchanged.
 */
package store;

import android.content.Context;

import com.beldeno.finances.network.model.response.adv.AdvFlagResp;

import api.ApiUrls;
import app.config.AppConfig;
import app.network.ApiRequestCallback;
import app.network.BaseApiClient;
import callback.ResultCallback;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Fetches the ad flags from the backend and hands them to the listener.
 */
public final class AdStore extends BaseApiClient {
    public ResultCallback listener;

    public AdStore(Context context) {
        super(context);
    }

    /**
     * Setting a listener also starts a request, exactly as loadAd does.
     */
    public void setListener(ResultCallback listener) {
        loadAd(listener);
    }

    public void loadAd(ResultCallback listener) {
        this.listener = listener;
        HttpUrl url = HttpUrl.parse(ApiUrls.advFlagUrl).newBuilder()
                .addQueryParameter("appinfoId", AppConfig.secondaryAppName).build();
        Request request = new Request.Builder().url(url).get().build();
        httpClient.newCall(request).enqueue(new ApiRequestCallback(this, listener, AdvFlagResp.class, 0));
    }

    /**
     * The listener is cleared only when the caller passes the one currently held, so a stale
     * caller cannot drop a newer listener.
     */
    public void remove(ResultCallback listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public Object parseData(Object dataObject) {
        return dataObject;
    }
}

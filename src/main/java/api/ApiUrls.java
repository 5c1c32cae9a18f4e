package api;

import android.content.Context;

import app.network.BaseApiClient;

/**
 * The backend's addresses. The host is the "app.api.host" system property when set (tests and the
 * launcher point it at the local stand-in), else the app's own host.
 */
public final class ApiUrls extends BaseApiClient {
    public static final String host = System.getProperty("app.api.host", "http://www.app-host.example");
    public static final String advFlagUrl = host + "/tarot-api/adv/flag";
    public static final String feedbackAddUrl = host + "/tarot-api/feedback/add";

    public ApiUrls(Context context) {
        super(context);
    }

    @Override
    public Object parseData(Object dataObject) {
        return dataObject;
    }
}

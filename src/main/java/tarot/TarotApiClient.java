/*
 * Keeps the user-info endpoint on the shared API host and passes parsed data through unchanged.
 */
package tarot;

import android.content.Context;

import api.ApiUrls;
import app.network.BaseApiClient;

/**
 * Client for the tarot user's points.
 */
public final class TarotApiClient extends BaseApiClient {
    public static final String userInfoUrl = ApiUrls.host + "/tarot-api/tarot/user/info";

    public TarotApiClient(Context context) {
        super(context);
    }

    @Override
    public Object parseData(Object dataObject) {
        return dataObject;
    }
}

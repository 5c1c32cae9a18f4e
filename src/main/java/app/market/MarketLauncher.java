package app.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import linkmodel.ModelBundle;

import org.json.JSONObject;

/**
 * Opens an app market page by its deeplink.
 */
public final class MarketLauncher {
    /**
     * Returns false when no app on the device handles the deeplink.
     */
    public static boolean openMarket(Context context, ModelBundle model, String url, JSONObject json, int actionType) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

package ads.pause;

import item.DownloadItem;
import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pause dialog: which one is open, and the report of its answer.
 */
public final class PauseDialogHelper {
    /** The dialog waiting for an answer, or null. */
    public static Object pendingDialog;

    /** Sends the "pause_optimise" event with the button the user chose. */
    public static void report(PauseDialogHelper helper, int position, int tag, DownloadItem item, String action) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("pause_optimise_action", action);
            json.putOpt("position", position);
            json.putOpt("tag", tag);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.v_2.b(e);
        }
        Logger.sendEvent("pause_optimise", json, item);
    }
}

/*
 * An immutable record of one finished APK download: its download id, ad ids, label, name, tag and
 * file path. toJson writes all seven fields under fixed keys.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What is needed to install one finished APK download again, and to remember it as not installed.
 */
public final class InstallArgs {
    public final String label;
    public final String name;
    public final String tag;
    public final String path;
    public final int downloadId;
    public final long adId;
    public final long extraId;

    public InstallArgs(String label, String name, String tag, String path, int downloadId, long adId, long extraId) {
        this.label = label;
        this.name = name;
        this.tag = tag;
        this.path = path;
        this.downloadId = downloadId;
        this.adId = adId;
        this.extraId = extraId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A null label, name, tag or path is left out of the object, since put with a null value
        // removes that key; the int and long puts cannot throw here.
        try {
            json.put("label", label);
            json.put("name", name);
            json.put("tag", tag);
            json.put("path", path);
            json.put("download_id", downloadId);
            json.put("ad_id", adId);
            json.put("extra_id", extraId);
        } catch (JSONException ignored) {
        }
        return json;
    }
}

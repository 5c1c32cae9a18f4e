package config;

import org.json.JSONObject;

import model.AdModel;

/**
 * An ad's own download settings, read from its extra info; missing keys give the fallback.
 */
public final class AdConfig {
    private final JSONObject values;

    public AdConfig(JSONObject values) {
        this.values = values;
    }

    public static AdConfig getSettings(AdModel model) {
        return new AdConfig(model.extraInfo);
    }

    /** Whether the app link optimisation is switched on for this ad. */
    public static boolean isOptEnabled(JSONObject extraInfo) {
        return new AdConfig(extraInfo).getInt("app_link_opt_switch", 0) == 1;
    }

    public int getInt(String key, int fallback) {
        return values == null ? fallback : values.optInt(key, fallback);
    }

    public long getLong(String key, long fallback) {
        return values == null ? fallback : values.optLong(key, fallback);
    }
}

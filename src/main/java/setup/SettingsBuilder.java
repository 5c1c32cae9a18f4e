package setup;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * Collects settings before SettingsHolder is made from them.
 */
public final class SettingsBuilder {
    public final Context context;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public SettingsBuilder(Context context) {
        this.context = context;
    }
}

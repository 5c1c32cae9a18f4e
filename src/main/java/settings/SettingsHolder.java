package settings;

import java.util.HashMap;
import java.util.Map;

import setup.SettingsBuilder;

/**
 * The app-wide settings, made once from the first SettingsBuilder.
 */
public final class SettingsHolder {
    public static volatile SettingsHolder instance;
    public final Map<String, String> values;

    public SettingsHolder(SettingsBuilder builder) {
        values = new HashMap<>(builder.params);
    }
}

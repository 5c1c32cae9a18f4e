package app.header;

import java.util.Map;

/**
 * Custom fields for the launch event header: fetched from source (a CustomDataSource) and cached
 * in customData.
 */
public final class HeaderConfig {
    public Map customData;
    public Object source;
}

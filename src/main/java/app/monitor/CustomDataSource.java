package app.monitor;

import java.util.Map;

/**
 * Supplies the custom fields of the launch event header.
 */
public interface CustomDataSource {
    Map getCustomData();
}

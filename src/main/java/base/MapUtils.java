package base;

import java.util.ArrayList;
import java.util.Map;

public final class MapUtils {
    /** A list of the map's values, safe to walk while the map changes. */
    public static ArrayList toList(Map map) {
        return new ArrayList(map.values());
    }
}

/*
 * Keeps per-tag show timestamps that throttle repeated feed ad shows.
 */
package ads;

import java.util.HashMap;

public final class AdShowTimes {
    public static final HashMap<String, Long> showTimes;

    static {
        showTimes = new HashMap();
    }
}

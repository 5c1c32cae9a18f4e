package adcore;

import java.util.List;

/**
 * Ads loaded since the ad SDK was set up.
 */
public abstract class AdRegistry {
    public static List ads;
}

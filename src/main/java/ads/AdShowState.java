/*
 * Holds one shared timestamp, written when a full-screen ad is shown.
 */
package ads;

public final class AdShowState {
    public static long lastShowTime;
}

package state;

/**
 * Process-wide ad state. The backend's flags map adv1 to the splash ad, adv2 to the banner, adv3
 * to the reward video, adv4 to the interstitial and adv5 to the native (feed) ad.
 */
public abstract class AppState {
    /** Set once the ad SDK has initialised. */
    public static boolean pangleReady;
    public static boolean adAvailable;
    public static boolean splashAdOn;
    public static boolean bannerAdOn;
    public static boolean rewardAdOn;
    public static boolean interstitialAdOn;
    public static boolean nativeAdOn;
    /** Seconds between two interstitials (the backend's adv4Wait). */
    public static int adv4Wait = 60;
    public static boolean flagsApplied;
    /** Last time, in whole seconds, the app was seen in the foreground. */
    public static long lastActiveSeconds;
    public static boolean splashStarted;
    public static boolean firstOpen = true;
}

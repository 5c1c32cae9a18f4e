package ads;

import app.ads.bridge.AdEventListener;

/**
 * Splash ad readiness: state 1 shows the splash ad, state 2 the countdown.
 */
public abstract class SplashState {
    public static boolean initialized;
    public static int state;
    public static AdEventListener listener;
}

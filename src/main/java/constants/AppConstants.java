package constants;

/**
 * Which ad platform serves the ads: 0 is the Pangle/GroMore SDK.
 */
public abstract class AppConstants {
    public static int adPlatform;
}

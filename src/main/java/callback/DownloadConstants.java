package callback;

/**
 * Shared download flag, read by the app-link code.
 */
public final class DownloadConstants {
    public static int flag;
}

package result;

/**
 * Told whether a download task finished.
 */
public interface ResultCallback {
    void complete(boolean downloaded);
}

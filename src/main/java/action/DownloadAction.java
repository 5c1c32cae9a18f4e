package action;

/**
 * The answer to a pause-optimise prompt on a download: the user keeps downloading or pauses.
 */
public interface DownloadAction {
    void onPauseOptimiseConfirm();

    void onPauseOptimiseCancel();
}

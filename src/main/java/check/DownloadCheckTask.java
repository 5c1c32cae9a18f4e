package check;

/**
 * A download whose state is checked later.
 */
public final class DownloadCheckTask {
    public com.ss.android.socialbase.downloader.l.qp downloadInfo;
}

package task;

import app.core.DownloadEventListener;

/**
 * A running download as its listeners see it; events go to eventListener when one is set.
 */
public final class DownloadTask {
    public DownloadEventListener eventListener;
}

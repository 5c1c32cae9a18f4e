package sdk;

import R.InstallFinishHandler;

/**
 * The handler (type 4) that polls for a download's install on its own thread pool.
 */
public final class PollingHandlerHolder {
    public static final InstallFinishHandler handler = new InstallFinishHandler(4);
}

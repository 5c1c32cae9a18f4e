package model;

import R.InstallFinishHandler;

/**
 * The handler that checks each download's install in one batch task.
 */
public final class InstallHandlerHolder {
    public static final InstallFinishHandler handler = new InstallFinishHandler(0);
}

package applink;

import model.AdModel;

/**
 * A deep link opened for an ad: its model, when it was opened and the callback to tell when the
 * user is back.
 */
public final class AppLinkTask {
    public AdModel model;
    public long startTime;
    public Callback callback;

    public static final class Callback {
        public Object holder;
    }
}

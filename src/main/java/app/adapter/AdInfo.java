package app.adapter;

import java.util.function.Function;

/**
 * The ad handed to the mediation under key 50005; the mediation's event function for this ad is
 * callback.
 */
public final class AdInfo {
    public Function callback;
}

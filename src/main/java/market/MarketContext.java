package market;

import android.content.Context;

/**
 * What a market request needs when its answer comes: the context, the app's package and the
 * link target (a model.LinkTarget).
 */
public final class MarketContext {
    public Context context;
    public String packageName;
    public Object linkTarget;
}

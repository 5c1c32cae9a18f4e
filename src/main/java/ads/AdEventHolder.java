package ads;

import java.util.function.Function;

import app.adapter.AdInfo;

/**
 * Loads a GDT ad for the mediation, whose loader function is callback. adInfo is what the
 * mediation receives.
 */
public final class AdEventHolder {
    public Function callback;
    public AdInfo adInfo;

    /** Creates adInfo on the first call; later calls keep it. */
    public void prepare() {
        if (adInfo == null) {
            adInfo = new AdInfo();
        }
    }
}

package app.adapter;

import com.qq.e.comm.util.AdError;

/**
 * Carries a GDT error to the mediation under key 50006.
 */
public final class AdErrorWrapper {
    public final AdError error;

    public AdErrorWrapper(AdError error) {
        this.error = error;
    }
}

package app.adapter;

import java.util.function.Function;

/**
 * Loads a GDT reward video for the mediation, whose loader function is bridge.
 */
public final class RewardVideoLoader {
    public RewardVideoAd ad;
    public Function bridge;

    /** Creates the ad on the first call; later calls keep it. */
    public void prepareAd() {
        if (ad == null) {
            ad = new RewardVideoAd();
        }
    }
}

package app.adapter;

import java.util.function.Function;

/**
 * A loaded GDT reward video as handed to the mediation; its events go out through bridge.
 */
public final class RewardVideoAd {
    public Function bridge;
}

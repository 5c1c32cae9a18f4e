package monitor;

/**
 * Watches what happens after the market was opened.
 */
public final class MarketMonitor {
    public static final MarketMonitor instance = new MarketMonitor();
}

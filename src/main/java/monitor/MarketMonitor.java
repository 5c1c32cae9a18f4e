package monitor;

/**
 * The monitor of market opens; AppLinkUtils.reportMarketSuccess only touches its instance.
 */
public final class MarketMonitor {
    public static final MarketMonitor instance = new MarketMonitor();
}

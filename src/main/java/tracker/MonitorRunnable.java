package tracker;

/**
 * The crash monitor's periodic check; scheduled is cleared when a run is due again.
 */
public final class MonitorRunnable {
    public final MonitorState state;
    public boolean scheduled;

    public MonitorRunnable(MonitorState state) {
        this.state = state;
    }
}

package tracker;

/**
 * Whether the crash monitor's runnable has been started.
 */
public final class MonitorState {
    public boolean started;
}

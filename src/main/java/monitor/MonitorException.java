package monitor;

/**
 * Thrown instead of a monitor report in debuggable builds, so the problem surfaces at once.
 */
public final class MonitorException extends RuntimeException {
    public MonitorException(Throwable cause) {
        super(cause);
    }
}

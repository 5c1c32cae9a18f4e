package task;

/**
 * A task that can be run later; only TaskRunner has work to run, so the default does nothing.
 */
public interface TaskCallback {
    default void execute() {
    }
}

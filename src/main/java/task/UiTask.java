package task;

/**
 * Work posted to a UI handler.
 */
public interface UiTask extends Runnable {
}

package listener;

/**
 * Gets a yes/no outcome.
 */
public interface BooleanCallback {
    void onResult(boolean success);
}

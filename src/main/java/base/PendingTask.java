package base;

/**
 * Work held back until a later step lets it go on.
 */
public interface PendingTask {
    void process();
}

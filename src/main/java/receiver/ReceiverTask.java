package receiver;

/**
 * A receiver step that DelayedTask (kind 9) runs later.
 */
public interface ReceiverTask {
    void execute();
}

package callback;

/**
 * Result of an asynchronous request, delivered on the main thread by CallbackRunnable.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    default void onFailure(String message) {
    }
}

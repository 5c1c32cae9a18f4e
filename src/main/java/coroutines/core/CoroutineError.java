/*
 * An Error subtype whose message and cause go unchanged to Error.
 */
package coroutines.core;

public final class CoroutineError extends Error {

    public CoroutineError(String message, Throwable cause) {
        super(message, cause);
    }
}

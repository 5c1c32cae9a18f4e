/*
 * An unchecked exception whose message and cause go unchanged to RuntimeException.
 */
package coroutines.core;

public final class CoroutineRuntimeException extends RuntimeException {

    public CoroutineRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}

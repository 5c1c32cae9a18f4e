package coroutines.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Attached to a coroutine exception to name the context it failed in; it has no stack of its own.
 */
public final class ContextInfoException extends RuntimeException {
    public ContextInfoException(CoroutineContext context) {
        super(context.toString(), null, false, false);
    }
}

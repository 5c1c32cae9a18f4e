/*
 * Contract for objects that expose the coroutine context they run in.
 */
package coroutines.core;

import kotlin.coroutines.CoroutineContext;

public interface ContextOwner {
    CoroutineContext getCoroutineContext();
}

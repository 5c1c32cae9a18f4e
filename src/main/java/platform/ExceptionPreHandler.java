package platform;

import android.util.Log;

/**
 * Sees an uncaught coroutine exception before the thread's handler does; here it logs it.
 */
public final class ExceptionPreHandler {
    public void handle(Throwable exception) {
        Log.e("Coroutines", "Uncaught coroutine exception", exception);
    }
}

package coroutines.core;

import java.util.concurrent.Executor;

/**
 * Used when no main dispatcher is set up: runs each task on its own background thread.
 */
public final class FallbackExecutor implements Executor {
    public static final FallbackExecutor INSTANCE = new FallbackExecutor();

    @Override
    public void execute(Runnable runnable) {
        new Thread(runnable, "FallbackExecutor").start();
    }
}

package platform;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs coroutine work on the thread of its handler (the main thread). alternate is the twin
 * that runs at once when already on that thread, if one is set.
 */
public final class MainDispatcher implements Executor {
    public final Handler handler;
    public MainDispatcher alternate;

    public MainDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}

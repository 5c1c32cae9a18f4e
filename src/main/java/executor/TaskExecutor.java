package executor;

import com.ss.android.socialbase.downloader.l.qp;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import result.ResultCallback;

/**
 * Runs background work of the download, install-check and crash-log code on one thread;
 * installCheckPool is the install-check thread pool, made on first use.
 */
public final class TaskExecutor {
    public static volatile TaskExecutor instance = new TaskExecutor();
    public static ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public Object installCheckPool;

    public void submit(Runnable task, boolean background) {
        executor.execute(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Tells the listener, on the executor, whether the download has all its bytes. */
    public void run(qp download, int attempt, ResultCallback listener) {
        executor.execute(() -> listener.complete(download.ig() > 0 && download.a() >= download.ig()));
    }
}

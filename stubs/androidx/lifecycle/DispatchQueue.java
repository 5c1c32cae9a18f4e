// Stand-in for lifecycle-runtime-ktx's DispatchQueue (not in lifecycle 2.3.1): runnables queued
// for the main thread.
package androidx.lifecycle;

import java.util.ArrayDeque;

public final class DispatchQueue {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /** Queues the runnable and runs everything queued, in order. */
    public static void a(DispatchQueue dispatchQueue, Runnable runnable) {
        dispatchQueue.queue.add(runnable);
        Runnable next;
        while ((next = dispatchQueue.queue.poll()) != null) {
            next.run();
        }
    }
}

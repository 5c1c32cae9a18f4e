// Stand-in for kotlinx.coroutines' default scheduler under its shrunk name d_2: a shared pool
// for background work.
package kotlinx.coroutines.scheduling;

import java.util.concurrent.ForkJoinPool;

public final class d_2 {
    public final ForkJoinPool pool = ForkJoinPool.commonPool();
}

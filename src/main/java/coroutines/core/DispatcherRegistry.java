package coroutines.core;

import kotlinx.coroutines.scheduling.d_2;

/**
 * Holds the shared background scheduler.
 */
public final class DispatcherRegistry {
    public static final d_2 scheduler = new d_2();
}

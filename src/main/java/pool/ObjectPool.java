package pool;

import androidx.core.util.Pools;

/**
 * Keeps up to maxSize released objects for reuse (thread-safe).
 */
public final class ObjectPool extends Pools.SynchronizedPool<Object> {
    public ObjectPool(int maxSize) {
        super(maxSize);
    }
}

package lifecycle;

/**
 * Frees what it holds when it is no longer used.
 */
public interface Releasable {
    void release();
}

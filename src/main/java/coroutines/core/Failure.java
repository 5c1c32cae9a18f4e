/*
 * Holds a failure's cause plus a handled flag stored as 1 or 0 and updated atomically through the
 * static updater. toString prints the runtime class's simple name and the cause, e.g.
 * Failure[java.io.IOException].
 */
package coroutines.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public class Failure {
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(Failure.class, "_handled");
    public final Throwable cause;
    private volatile @NotNull int _handled;

    public Failure(Throwable cause, boolean handled) {
        this.cause = cause;
        _handled = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}

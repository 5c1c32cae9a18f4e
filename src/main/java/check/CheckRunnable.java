package check;

import applink.AppLinkChecker;
import listener.BooleanCallback;

/**
 * Posted with a delay after a deep link; runs the checker for the task then.
 */
public final class CheckRunnable implements Runnable {
    public final AppLinkChecker checker;
    public final BooleanCallback task;

    public CheckRunnable(AppLinkChecker checker, long delayMillis, BooleanCallback task) {
        this.checker = checker;
        this.task = task;
    }

    @Override
    public void run() {
        checker.check(task);
    }
}

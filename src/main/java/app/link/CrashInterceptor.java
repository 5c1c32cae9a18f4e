/*
 * Contract for deciding whether to intercept a throwable raised on a thread, then intercepting it.
 */
package app.link;

public interface CrashInterceptor {
    boolean shouldIntercept();

    boolean intercept(Throwable throwable, Thread thread);
}

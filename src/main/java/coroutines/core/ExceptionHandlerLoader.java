/*
 * Last-resort handling for coroutine exceptions. The pre-handler list is built once at class load,
 * each pre-handler receives the exception, and the exception, tagged with its context, then goes
 * to the current thread's uncaught-exception handler.
 */
package coroutines.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

import platform.ExceptionPreHandler;

public abstract class ExceptionHandlerLoader {
    public static final List handlers;

    static {
        Iterator iterator;
        try {
            // The list holds a single ExceptionPreHandler. Any failure building it is rethrown as
            // ServiceConfigurationError, which fails class initialisation.
            iterator = Arrays.asList(new ExceptionPreHandler[]{new ExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        handlers = SequencesKt.toList(SequencesKt.asSequence(iterator));
    }

    public static final void handleException(CoroutineContext context, Throwable exception) {

        // Handler failures go to the thread's uncaught exception handler
        for (ExceptionPreHandler handler : (List<ExceptionPreHandler>) handlers) {
            try {
                handler.handle(exception);
            } catch (Throwable handlerException) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                Throwable reported;
                // A handler that rethrows the same exception passes it on unchanged; any other
                // failure is wrapped, with the original attached as suppressed.
                if (exception == handlerException) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    ExceptionsKt.addSuppressed(reported, exception);
                }

                // Reporting a handler failure does not end the loop; the remaining handlers and
                // the final report still run.
                uncaughtExceptionHandler.uncaughtException(currentThread, reported);
            }
        }

        Thread currentThread = Thread.currentThread();

        try {
            // Context details ride along as a suppressed exception; failure to attach them is
            // ignored, so the final report still happens.
            ExceptionsKt.addSuppressed(exception, new ContextInfoException(context));
        } catch (Throwable ignored) {
            // 附加上下文信息失败时忽略
        }

        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }
}

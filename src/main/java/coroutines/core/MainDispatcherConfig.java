/*
 * Class loading reads the kotlinx.coroutines.main.delay system property to choose an executor
 * path; `mainDelayEnabled` is fixed at 0.
 */
package coroutines.core;

import kotlinx.coroutines.internal.j_2;
import kotlinx.coroutines.internal.o_2;
import kotlinx.coroutines.scheduling.d_2;

import platform.MainDispatcher;

public abstract class MainDispatcherConfig {
    public static final int mainDelayEnabled;

    static {
        mainDelayEnabled = 0;
        int internalConstant = o_2.a;
        String property = null;
        // A SecurityException leaves the property null. A null value, or anything other than
        // "true" in any case, selects FallbackExecutor; only "true" consults the scheduler and
        // main dispatcher.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // 未开启 main.delay 时使用默认执行器
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            FallbackExecutor executor = FallbackExecutor.INSTANCE;
        } else {
            // With main.delay on, a null main dispatcher also falls back to FallbackExecutor.
            d_2 scheduler = DispatcherRegistry.scheduler;
            MainDispatcher mainDispatcher = j_2.a;
            MainDispatcher alternateDispatcher = mainDispatcher != null ? mainDispatcher.alternate : null;
            if (mainDispatcher == null) {
                FallbackExecutor executor = FallbackExecutor.INSTANCE;
            }
        }
    }
}

// Stand-in for kotlinx.coroutines' main-dispatcher loader under its shrunk name j_2: a is the
// dispatcher for the Android main thread.
package kotlinx.coroutines.internal;

import android.os.Handler;
import android.os.Looper;

import platform.MainDispatcher;

public final class j_2 {
    public static final MainDispatcher a = new MainDispatcher(new Handler(Looper.getMainLooper()));
}

/*
 * When run, schedules a DelayedTask of kind 1 after delayMillis. new Handler() binds to the
 * calling thread's Looper, so run must be called on a thread that has one, such as the main
 * thread; on a thread without one, the Handler constructor throws.
 */
package app.launch;

import android.os.Handler;

import com.beldeno.finances.main.Activity_Splash;

public final class DelayedStartRunnable implements Runnable {
    public final Activity_Splash activity; public final long delayMillis;
    public DelayedStartRunnable(Activity_Splash activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override public final void run() {
        new Handler().postDelayed(new DelayedTask(this, 1), delayMillis);
    }
}

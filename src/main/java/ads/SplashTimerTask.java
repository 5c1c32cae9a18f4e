package ads;

import android.app.Activity;

import java.util.TimerTask;

import app.launch.DelayedTask;

/**
 * Each tick runs the back-from-background check on the activity's main thread.
 */
public final class SplashTimerTask extends TimerTask {
    public final Activity activity;

    public SplashTimerTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DelayedTask(this, 17));
    }
}

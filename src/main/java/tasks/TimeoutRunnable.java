package tasks;

import com.beldeno.finances.main.Activity_Splash;

import ads.SplashState;
import app.ads.bridge.AdEventListener;

/**
 * Ends a splash that is still waiting for its ad when the timeout passes.
 */
public final class TimeoutRunnable implements Runnable {
    public final int kind;

    public TimeoutRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AdEventListener pending = SplashState.listener;
        if (pending != null && pending.target instanceof Activity_Splash && !((Activity_Splash) pending.target).isFinishing()) {
            SplashState.listener = null;
            Activity_Splash.showCountdown((Activity_Splash) pending.target, 0L);
        }
    }
}

/*
 * Starts the splash screen's ad flow, or falls back to a countdown. For kind 0 it creates a splash
 * ad controller on the activity's ad container and records the current time in seconds. It then
 * starts a timer task that runs at once and every 2000 ms after that on the Timer's background
 * thread. Any other kind shows the countdown with a 500 ms delay.
 */
package app.launch;

import app.ads.bridge.AdEventListener;

import com.beldeno.finances.main.Activity_Splash;

import java.util.Timer;

import ads.pause.AdCallback;
import log.Logger;
import constants.AppConstants;
import ads.SplashAdController;
import ads.SplashTimerTask;
import state.AppState;

public final class SplashStartRunnable implements Runnable {

  public final int kind; public final AdEventListener host;
  public SplashStartRunnable(AdEventListener host, int kind) { this.kind = kind; this.host = host; }

  @Override public void run() {
      final AdEventListener h = host;
      switch (kind) {
        case 0:
              Logger.verbose("toad()");
              Activity_Splash splash = (Activity_Splash) h.target;
              new SplashAdController(splash, splash.adContainer, new AdCallback(splash, 1));
              int adPlatform = AppConstants.adPlatform;
              // Seconds since the epoch, found by dividing milliseconds by 1000; for example,
              // 1700000000123 ms gives 1700000000.
              AppState.lastActiveSeconds = System.currentTimeMillis() / 1000L;
              new Timer().schedule(new SplashTimerTask(splash), 0L, 2000L);
              break;

        default:
             Activity_Splash.showCountdown((Activity_Splash) h.target, 500L);
           break;
        }
    }
}

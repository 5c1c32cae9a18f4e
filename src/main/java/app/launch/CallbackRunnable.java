/*
 * Runs one deferred action, chosen by kind, on a target and a value that were fixed at
 * construction. Kind 0 finishes splash start-up: it applies the ad flags from a server response,
 * then shows either the splash ad or a countdown. Kinds 1 and 2 pass a result or an error message
 * to a ResultCallback. Kind 3 re-posts a UiTask to the Handler held by an API callback. The
 * remaining kinds pass target and value straight on to static library helpers.
 */
package app.launch;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.beldeno.finances.R;
import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.network.model.response.adv.AdvFlagResp;

import app.ads.bridge.AdListenerWrapper;
import callback.ResultCallback;
import app.network.ApiRequestCallback;
import state.AppState;
import task.UiTask;

public final class CallbackRunnable implements Runnable {
    public final int kind; public final Object target, value;


    public CallbackRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }


    // always builds the failure case, whatever kind is passed
    public CallbackRunnable(ResultCallback target, int kind, String value) {
        // The kind argument is ignored. run therefore calls onFailure with value as the message.
        this.kind = 2;
        this.target = target;
        this.value = value;
    }

    @Override public final void run() {
        final Object t = this.target, v = this.value;
        switch (kind) {
            case 0:
                AdvFlagResp f = (AdvFlagResp) v;
                AdListenerWrapper w = (AdListenerWrapper) t;
                Activity_Splash a = (Activity_Splash) w.target;
                try {
                    Activity_Splash.applyAdFlags(a, f);
                    // The wait value is copied only when it is positive, so a zero or negative
                    // value from the server keeps whatever AppState already holds.
                    if (f.getAdv4Wait() > 0) {
                        AppState.adv4Wait = f.getAdv4Wait();
                    }
                    // When the showAd resource is true, the splash ad is shown; when it is false,
                    // the countdown is shown.
                    if (a.getResources().getBoolean(R.bool.showAd)) {
                        Activity_Splash.showSplashAd(a);
                    } else {
                        Activity_Splash.showCountdown(a, 500L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Activity_Splash.showCountdown(a, 500L);
                }
                break;

            case 1:
                ((ResultCallback) t).onSuccess(v);
                break;

            case 2:
                ((ResultCallback) t).onFailure((String) v);
                break;

            // The task runs on the thread of the Handler stored in the callback's secondary field,
            // not on the thread that calls run.
            case 3:
                ((Handler)((ApiRequestCallback)t).secondary).post((UiTask) v);
                break;

            case 4:
                ViewTransition.a((ViewTransition) t, (View[]) v);
                break;

            case 5:
                ((ResourcesCompat.FontCallback) t).onFontRetrieved((Typeface) v);
                break;
            case 6:
                DispatchQueue.a((DispatchQueue) t, (Runnable) v);
                break;

            case 7:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) t,(Context) v);
                break;

            case 8:
                FragmentStrictMode.a((FragmentStrictMode.Policy) t,(Violation) v);
                break;

            // Any kind outside 0 to 8 lands here, so target must then be a String and value a
            // Violation.
            default:
                FragmentStrictMode.b((String) t,(Violation) v);
                break;
        }
    }
}

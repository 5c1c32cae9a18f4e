/*
 * Closes the screen or view it belongs to, chosen by kind. Kinds 0, 1 and 2 finish the about,
 * Activity_Tw and web view activities. Kind 3 closes a SlideDownView. Any other kind records a
 * privacy-close event for an AppPrivacyPolicyActivity and then finishes it.
 */
package app.listeners;

import tracking.EventTracker;

import android.view.KeyEvent;
import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.beldeno.finances.main.activity.Activity_About;
import com.beldeno.finances.main.activity.Activity_Tw;
import com.beldeno.finances.main.activity.Activity_WebView;
import com.beldeno.library.view.SlideDownView;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * KeyEvent.Callback is implemented by both Activity and View, so one field can hold either
     * kind of target; each case casts it to the type it expects.
     */
    public final int kind; public final KeyEvent.Callback target;
    public CloseClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }



    @Override public final void onClick(View v) {
        final KeyEvent.Callback t = target;
        switch (kind) {
            case 0:
                ((Activity_About)t).finish();
                break;

            case 1:
                ((Activity_Tw)t).finish();
                break;

            case 2:
                ((Activity_WebView)t).finish();
                break;

            case 3:
                ((SlideDownView)t).close();
                break;

            default:
                AppPrivacyPolicyActivity aa = (AppPrivacyPolicyActivity) t;
                // The event is tracked before finish, while the activity and its c field are still
                // available.
                EventTracker.track("lp_app_privacy_click_close", aa.c);
                aa.finish();
                break;
        }
    }
}

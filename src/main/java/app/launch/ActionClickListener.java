/*
 * Handles clicks in one of three ways, chosen by the kind code given at construction. Kind 0
 * dismisses a dialog and closes the splash screen. Kind 1 dismisses the dialog, saves that the
 * first-open prompt was accepted, starts the SDKs and hooks the splash ad manager up to a
 * listener. Any other kind opens a web view page from the about screen, using target as its URL.
 */
package app.launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.beldeno.finances.app.App;
import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.main.activity.Activity_About;
import com.beldeno.finances.main.activity.Activity_WebView;

import app.ads.bridge.AdListenerWrapper;
import log.Logger;
import app.config.AppConfig;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * What target and activity must be depends on kind. For kinds 0 and 1, target must be a Dialog
     * and activity an Activity_Splash; otherwise target is a URL String and activity an
     * Activity_About, or the casts in onClick throw ClassCastException.
     */
    public final int kind; public final Activity activity; public final Object target;
    public ActionClickListener(Object target, int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override public final void onClick(View v) {
        final Object t = target;
        final Activity a = activity;
        switch (kind) {
            case 0:
                ((Dialog) t).dismiss();
                ((Activity_Splash) a).finish();
                break;

            case 1:
                ((Dialog) t).dismiss();
                // Also stores the preferences in Logger.preferences as a side effect.
                SharedPreferences.Editor editor = (Logger.preferences = ((Activity_Splash) a)
                        .getSharedPreferences(AppConfig.appName, Context.MODE_PRIVATE)).edit();
                editor.putBoolean("no_first_open", true);
                // commit writes synchronously, so the flag is stored before initSdks runs, not at
                // some later time.
                editor.commit();
                App.instance.initSdks();
                Activity_Splash s = (Activity_Splash) a;
                AdListenerWrapper w = new AdListenerWrapper(s,1);
                // From here on, ad events from the splash activity's ad manager go to a wrapper
                // built around that same activity.
                s.adManager.setListener(w);
                break;

            // Every kind other than 0 and 1 lands here, not only 2.
            default:
                Activity_About aa = (Activity_About) a;
                Intent intent = new Intent(aa, Activity_WebView.class);
                intent.putExtra("type", "beian");
                intent.putExtra("title", "工信部备案查询");
                intent.putExtra("s_url", (String) t);
                aa.startActivity(intent);
                break;
        }
    }
}

/*
 * Runs one of two startup jobs chosen by kind, both on the Context passed in. Kind 0 expects an
 * Activity_Splash: with is_Ad set it loads an ad, and otherwise it shows a privacy dialog whose
 * two policy markers are colored and clickable and whose buttons use ActionClickListener. Any
 * other kind sets up log storage on the AdActionHandler singleton and posts an ExtraData job when
 * running in the app's main process. With is_Ad set, it also creates the Monitor singleton and
 * starts its state once.
 */
package app.launch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.plugin.b_2;
import com.beldeno.finances.R;
import com.beldeno.finances.main.Activity_Splash;

import app.ads.bridge.AdListenerWrapper;
import melmerel.DuplicateLogStore;
import common.ExtraData;
import app.link.NpthHolder;
import app.ads.AdActionHandler;
import store.LogDbHelper;
import debug.AdDebug;
import tracker.Monitor;
import tracker.MonitorRunnable;
import tracker.MonitorState;
import utils.StorageUtils;

public final class StartupTask implements Runnable {
    /**
     * 0 selects the splash path, and every other value selects the default setup.
     */
    public final int kind;
    /**
     * Changes behaviour in both branches: it chooses ad loading over the privacy dialog, and it
     * enables the Monitor start in the default branch.
     */
    public final boolean is_Ad;
    public final Context that;

    public StartupTask(Context context, boolean isAd, int kind) {
        this.kind = kind;
        this.that = context;
        this.is_Ad = isAd;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity_Splash activity_Splash = (Activity_Splash) this.that;
                if (this.is_Ad) {
                    activity_Splash.adManager.loadAd(new AdListenerWrapper(activity_Splash, 1));
                    return;
                }
                // The dialog is closed by neither back nor an outside touch, so the user has to
                // press one of its two buttons.
                Dialog dialog = new Dialog(activity_Splash, R.style.dialog1);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                View inflate = View.inflate(activity_Splash, R.layout.dialog_main_app_privacy, null);
                TextView textView = inflate.findViewById(R.id.tv_msg);
                ImageView dismissButton = inflate.findViewById(R.id.iv_dismiss);
                ImageView okButton = inflate.findViewById(R.id.iv_ok);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText());
                // The message text from the layout must contain both markers; indexOf returns -1
                // otherwise, and setSpan rejects a range starting there.
                int agreementStart = textView.getText().toString().indexOf("《用户协议》");
                int privacyStart = textView.getText().toString().indexOf("《隐私政策》");
                // 6 is the marker length: 《, four characters, then 》.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod lets the clickable spans receive taps; the fully transparent
                // highlight set below leaves no background behind a tapped link.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // PolicyLinkSpan kind 1 covers the user agreement marker and kind 0 the privacy
                // policy marker.
                spannableStringBuilder.setSpan(new PolicyLinkSpan(activity_Splash, 1), agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new PolicyLinkSpan(activity_Splash, 0), privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableStringBuilder);
                textView.setHighlightColor(Color.parseColor("#00ffffff"));
                // The ok button gets ActionClickListener kind 0 and the dismiss button kind 1,
                // each holding the dialog and the activity.
                okButton.setOnClickListener(new ActionClickListener(dialog, 0, activity_Splash));
                dismissButton.setOnClickListener(new ActionClickListener(dialog, 1, activity_Splash));
                dialog.setContentView(inflate);
                dialog.show();
                return;
            default:
                AdActionHandler handler = AdActionHandler.getInstance();
                Context context = this.that;
                handler.getClass();
                try {
                    // A failure opening the log database is ignored and handler.target keeps its
                    // old value; the duplicate store below is set either way.
                    handler.target = new LogDbHelper(new b_2(context), "npth_log.db", null, 1).getWritableDatabase();
                } catch (Throwable unused) {
                }
                handler.payload = new DuplicateLogStore();
                // Defaults to true, so the job is still posted if the process-name lookup throws;
                // it is skipped only when the process name differs from the package name.
                boolean postTask = true;
                try {
                    Object settings = NpthHolder.initParams.secondary;
                    if (!AdDebug.getProcessName().equals(context.getPackageName())) {
                        postTask = false;
                    }
                } catch (Exception unused2) {
                }
                if (postTask) {
                    Handler mainHandler = StorageUtils.getHandler();
                    ExtraData extraData = new ExtraData();
                    extraData.context = context;
                    // Even with a zero delay, the job runs later on the handler's looper, not
                    // inside this call.
                    mainHandler.postDelayed(extraData, 0);
                }
                if (this.is_Ad) {
                    if (Monitor.instance == null) {
                        // Double-checked locking on Monitor.class creates the instance only once.
                        synchronized (Monitor.class) {
                            if (Monitor.instance == null) {
                                Monitor.instance = new Monitor(context);
                            }
                        }
                    }
                    MonitorState monitorState = (MonitorState) Monitor.instance.state;
                    // The started flag stops a second MonitorRunnable from being created for the
                    // same state; the new runnable is not kept here.
                    if (!monitorState.started) {
                        new MonitorRunnable(monitorState);
                        monitorState.started = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

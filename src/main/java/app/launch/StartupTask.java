package app.launch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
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

/**
 * kind 0 expects an Activity_Splash context. Any other kind runs the log setup, and is_Ad also
 * starts the monitor.
 */
public final class StartupTask implements Runnable {
    public final int kind;
    public final boolean is_Ad;
    public final Context that;

    public StartupTask(Context context, boolean z, int i) {
        this.kind = i;
        this.that = context;
        this.is_Ad = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity_Splash activity_Splash = (Activity_Splash) this.that;
                // With is_Ad set, the ad loads directly and the privacy dialog is skipped.
                if (this.is_Ad) {
                    int i = Activity_Splash.INITIAL_STATE;
                    activity_Splash.adManager.loadAd(new AdListenerWrapper(activity_Splash, 1));
                    return;
                }
                int i2 = Activity_Splash.INITIAL_STATE;
                Dialog dialog = new Dialog(activity_Splash, R.style.dialog1);
                // Neither Back nor an outside tap closes the dialog, so only the two buttons can.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                View inflate = View.inflate(activity_Splash, R.layout.dialog_main_app_privacy, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_msg);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_dismiss);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_ok);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText());
                // Both markers must appear in tv_msg. indexOf returns -1 for a missing one, and
                // setSpan then throws.
                int indexOf = textView.getText().toString().indexOf("《用户协议》");
                int indexOf2 = textView.getText().toString().indexOf("《隐私政策》");
                // 6 is the marker length: 《, four characters, then 》. 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), indexOf, indexOf + 6, 33);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), indexOf2, indexOf2 + 6, 33);
                // Without a link movement method, clickable spans in the text ignore taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // The user agreement span gets 1 and the privacy span gets 0.
                spannableStringBuilder.setSpan(new PolicyLinkSpan(activity_Splash, 1), indexOf, indexOf + 6, 33);
                spannableStringBuilder.setSpan(new PolicyLinkSpan(activity_Splash, 0), indexOf2, indexOf2 + 6, 33);
                textView.setText(spannableStringBuilder);
                // Alpha 00 makes the tap highlight fully transparent.
                textView.setHighlightColor(Color.parseColor("#00ffffff"));
                imageView2.setOnClickListener(new ActionClickListener(dialog, 0, activity_Splash));
                imageView.setOnClickListener(new ActionClickListener(dialog, 1, activity_Splash));
                dialog.setContentView(inflate);
                dialog.show();
                return;
            default:
                AdActionHandler handler = AdActionHandler.getInstance();
                Context context = this.that;
                handler.getClass();
                try {
                    // A failure to open the log database is swallowed, and the queue below is
                    // still created.
                    handler.target = new LogDbHelper(new b_2(context), "npth_log.db", null, 1).getWritableDatabase();
                } catch (Throwable unused) {
                    Context appContext = NpthHolder.appContext;
                }
                handler.payload = new DuplicateLogStore();
                Context context3 = this.that;
                boolean postTask = true;
                try {
                    Object settings = NpthHolder.initParams.secondary;
                    // The task is posted only in the main process. If this check throws, it is
                    // posted anyway.
                    if (!AdDebug.getProcessName().equals(context3.getPackageName())) {
                        postTask = false;
                    }
                } catch (Exception unused2) {
                }
                if (postTask) {
                    Handler mainHandler = StorageUtils.getHandler();
                    ExtraData extraData = new ExtraData();
                    extraData.context = context3;
                    // A zero delay still defers the work to a later turn of the handler's loop.
                    mainHandler.postDelayed(extraData, 0);
                }
                if (this.is_Ad) {
                    Context context4 = this.that;
                    if (Monitor.instance == null) {
                        synchronized (Monitor.class) {
                            // The instance is rechecked under the class lock so two callers racing
                            // past the first check do not both construct a Monitor.
                            if (Monitor.instance == null) {
                                Monitor.instance = new Monitor(context4);
                            }
                        }
                    }
                    MonitorState monitorState = (MonitorState) Monitor.instance.state;
                    // started is set right after the runnable is created, so each state starts it
                    // only once.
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

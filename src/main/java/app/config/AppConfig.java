package app.config;

import android.text.TextUtils;

import com.beldeno.finances.R;
import com.beldeno.finances.app.App;

/**
 * All values load once when the class is first touched, so App's context and instance must already
 * exist by then.
 */
public abstract class AppConfig {
    public static final String locale = App.getContext().getResources().getString(R.string.locale);
    public static final boolean notPrime = App.getContext().getResources().getBoolean(R.bool.not_prime);
    public static final String versionName = App.getContext().getResources().getString(R.string.version_name);
    public static final String appName;
    public static final String secondaryAppName;
    public static final String channel;
    public static boolean flag;

    static {
        // Fall back to the bundled resource strings when the app has no names set yet
        App app = App.instance;
        // The fallback is written back into App, so App and this class hold the same name
        // afterwards.
        if (TextUtils.isEmpty(app.appName)) {
            app.appName = App.appContext.getResources().getString(2131755043);
        }
        appName = app.appName;
        App appRecheck = App.instance;
        if (TextUtils.isEmpty(appRecheck.appName)) {
            appRecheck.appName = App.appContext.getResources().getString(2131755043);
        }
        App appForSecondary = App.instance;
        if (TextUtils.isEmpty(appForSecondary.secondaryAppName)) {
            appForSecondary.secondaryAppName = App.appContext.getResources().getString(2131755044);
        }
        secondaryAppName = appForSecondary.secondaryAppName;
        channel = App.getChannel();
        // Only flag stays writable.
        flag = false;
    }
}

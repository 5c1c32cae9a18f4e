/*
 * Exposes app-wide settings as static fields, read once from resources and the App singleton when
 * the class first loads. The static block writes resource names back into App.instance wherever
 * they are empty, so both agree afterwards. App must already be set up, because the field
 * initializers call App.getContext() and the block reads App.instance.
 */
package app.config;

import android.text.TextUtils;

import com.beldeno.finances.R;
import com.beldeno.finances.app.App;

public abstract class AppConfig {
    public static final String locale = App.getContext().getResources().getString(R.string.locale);
    public static final boolean notPrime = App.getContext().getResources().getBoolean(R.bool.not_prime);
    public static final String versionName = App.getContext().getResources().getString(R.string.version_name);
    public static final String appName;
    public static final String secondaryAppName;
    public static final String channel;
    /**
     * The only non-final field, so other code may change it; it starts false.
     */
    public static boolean flag;

    static {
        // Fall back to the bundled resource strings when the app has no names set yet
        App app = App.instance;
        if (TextUtils.isEmpty(app.appName)) {
            app.appName = App.appContext.getResources().getString(R.string.primary_name);
        }
        appName = app.appName;
        if (TextUtils.isEmpty(app.appName)) {
            app.appName = App.appContext.getResources().getString(R.string.primary_name);
        }
        if (TextUtils.isEmpty(app.secondaryAppName)) {
            app.secondaryAppName = App.appContext.getResources().getString(R.string.secondary_name);
        }
        secondaryAppName = app.secondaryAppName;
        channel = App.getChannel();
        flag = false;
    }
}

package install;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.beldeno.finances.app.App;

import org.json.JSONObject;

import R.InstallFinishHandler;
import debug.AdDebug;

/**
 * The download plumbing's global state: the app context, the download settings and the handlers
 * created on first use.
 */
public final class InstallManager {
    private static final InstallManager INSTANCE = new InstallManager();
    /** The download settings; empty, so every read gets its default. */
    private static final JSONObject SETTINGS = new JSONObject();
    public static Context context;
    public static InstallFinishHandler finishHandler;
    public static InstallFinishHandler monitorHandler;

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    /** Takes the app context when none was set. */
    public static void prepare() {
        if (context == null) {
            context = App.getContext();
        }
    }

    public static Context getContext() {
        prepare();
        return context;
    }

    public static JSONObject settings() {
        return SETTINGS;
    }

    public static void notifyInstallFinished() {
        AdDebug.log("install finished");
    }

    public static void onMarketDelaySuccess() {
        AdDebug.log("market delay success");
    }

    /** Shows msg as a toast; model and icon are not shown. */
    public void notifyUser(int type, Context context, Object model, String msg, Drawable icon, int duration) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}

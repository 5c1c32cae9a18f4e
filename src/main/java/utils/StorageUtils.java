package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;

import ad.dialog.RewardDialog;
import androidx.fragment.app.FragmentActivity;
import app.support.TarotInfoCallback;

/**
 * Storage folders, the main-thread handler, and the reward offer opened from a page's points.
 */
public abstract class StorageUtils {
    public static Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Offers a reward video for points; the result dialog then updates pointText.
     */
    public static void share(FragmentActivity activity, TextView pointText) {
        if (activity != null) {
            new RewardDialog(activity, new TarotInfoCallback(activity, pointText)).show();
        }
    }

    public static File getRootDir(Context context) {
        return context.getFilesDir();
    }

    public static File getDir(Context context) {
        return getRootDir(context);
    }

    public static File getCrashDir(Context context) {
        return getRootDir(context);
    }
}

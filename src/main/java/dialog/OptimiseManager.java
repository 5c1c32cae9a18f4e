package dialog;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import item.DownloadItem;

/**
 * The app-link optimisation: when an installed app was not opened by its link, a dialog offers to
 * open it.
 */
public final class OptimiseManager {
    /** TTDelegateActivity prompt type of the app-link dialog. */
    public static final int APP_LINK_DIALOG = 9;
    public static OptimiseManager instance;

    public static synchronized OptimiseManager getInstance() {
        if (instance == null) {
            instance = new OptimiseManager();
        }
        return instance;
    }

    public static void optimise(DownloadItem item) {
        TTDelegateActivity.c(item, APP_LINK_DIALOG, "应用已安装，是否立即打开？", "打开", "取消", "");
    }
}

package util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import install.InstallManager;
import item.DownloadItem;

/**
 * Checks on a download's app.
 */
public final class ToolUtils {
    /** Whether the download's package is installed on the device. */
    public static boolean isInstalled(DownloadItem item) {
        if (TextUtils.isEmpty(item.packageName)) {
            return false;
        }
        try {
            InstallManager.getContext().getPackageManager().getPackageInfo(item.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the download went through the app market (its market stage was reached). */
    public static boolean isMarketScene(DownloadItem item) {
        return item.marketStage == 2;
    }
}

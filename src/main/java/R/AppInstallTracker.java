package R;

import item.DownloadItem;
import downloads.DownloadManagerHolder;
import log.Logger;

/**
 * Told when an app finished installing; logs install_finish for the ad download of that package.
 */
public final class AppInstallTracker {
    private static final AppInstallTracker INSTANCE = new AppInstallTracker();

    public static AppInstallTracker getInstance() {
        return INSTANCE;
    }

    public void onAppInstalled(String packageName) {
        DownloadItem item = DownloadManagerHolder.instance.getByPackage(packageName);
        if (item != null) {
            Logger.sendEvent("install_finish", null, item);
        }
    }
}

package base;

import R.InstallFinishHandler;
import downloads.DownloadManagerHolder;

/**
 * Loads the ad downloads saved in preferences into DownloadManagerHolder.
 */
public final class PrefsLoader {
    public static void load(PrefsLoader loader) {
        DownloadManagerHolder.instance.items.putAll(InstallFinishHandler.loadDownloadEvents());
    }
}

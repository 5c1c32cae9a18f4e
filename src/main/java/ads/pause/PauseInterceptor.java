package ads.pause;

import app.ads.bridge.PauseCancelTask;
import item.DownloadItem;

/**
 * One pause rule; returning true blocks the pause.
 */
public interface PauseInterceptor {
    boolean intercept(DownloadItem item, int position, PauseCancelTask task);
}

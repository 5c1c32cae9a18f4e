package ads.pause;

import app.ads.bridge.PauseCancelTask;
import item.DownloadItem;

/**
 * Blocks a pause while a pause dialog still waits for its answer.
 */
public final class PauseStateInterceptor implements PauseInterceptor {
    @Override
    public boolean intercept(DownloadItem item, int position, PauseCancelTask task) {
        return PauseDialogHelper.pendingDialog != null;
    }
}

/*
 * A confirm callback bound to one download item. Either choice clears the shared pending dialog
 * and reports the choice through PauseDialogHelper, and only cancel then runs the pause-cancel
 * task on the item.
 */
package ads.pause;

import app.ads.bridge.PauseCancelTask;
import dialog.ConfirmCallback;
import item.DownloadItem;

public final class DialogAction implements ConfirmCallback {
    public final PauseDialogHelper helper;
    public final PauseCancelTask callback;
    public final DownloadItem item;
    public final int position;
    public final int tag;

    public DialogAction(PauseDialogHelper helper, int position, int tag, DownloadItem item, PauseCancelTask callback) {
        this.helper = helper;
        this.position = position;
        this.tag = tag;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onConfirm() {
        // The pending dialog is cleared before reporting, so it is already null even if `report`
        // throws.
        PauseDialogHelper.pendingDialog = null;
        PauseDialogHelper.report(helper, position, tag, item, "confirm");
    }

    @Override
    public final void onCancel() {
        PauseDialogHelper.pendingDialog = null;
        PauseDialogHelper.report(helper, position, tag, item, "cancel");
        this.callback.execute(item);
    }
}

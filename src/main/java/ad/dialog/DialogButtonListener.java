/*
 * Handles clicks on the two buttons of the add-point PermissionDialog. Each press asks the
 * dialog's callback, cast to AdEventListener, to load a reward ad, then dismisses the dialog.
 */
package ad.dialog;

import app.ads.bridge.AdEventListener;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final PermissionDialog dialog;
    public final int mode;

    public DialogButtonListener(PermissionDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 (the close button) passes false to loadRewardAd, and any other mode, such as 1
        // for the positive button, passes true. A null callback skips the call, but the dialog is
        // still dismissed.
        switch (mode) {
            default:
                PermissionDialog permissionDialog = dialog;
                if (permissionDialog.callback != null) {
                    ((AdEventListener) permissionDialog.callback).loadRewardAd(true);
                }
                dialog.dismiss();
                break;
            case 0:
                PermissionDialog promiseDialog = dialog;
                if (promiseDialog.callback != null) {
                    ((AdEventListener) promiseDialog.callback).loadRewardAd(false);
                }
                dialog.dismiss();
                break;
        }
    }
}

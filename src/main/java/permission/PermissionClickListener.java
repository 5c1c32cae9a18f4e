package permission;

import android.view.View;

import ad.dialog.PermissionDialog;

/**
 * PermissionDialog buttons. Modes 1, 2, 6 and 8 are the declining buttons and only close the
 * dialog; the others close it and run the dialog's PermissionInfo.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;
    public final int mode;

    public PermissionClickListener(PermissionDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (mode != 1 && mode != 2 && mode != 6 && mode != 8 && dialog.extra != null) {
            ((PermissionInfo) dialog.extra).onWithdraw();
        }
    }
}

package tasks;

import android.app.Activity;

import permission.PermissionInfo;

/**
 * The exit dialog's confirm: leaves the app by closing the given screen.
 */
public final class ExitCallback implements PermissionInfo {
    public final Activity activity;
    public final int kind;

    public ExitCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onWithdraw() {
        activity.finish();
    }
}

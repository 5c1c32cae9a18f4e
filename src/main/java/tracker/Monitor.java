/*
 * Plays two roles, chosen by the constructor. Built from a Context, it keeps kind 0 and a fresh
 * MonitorState; built from a Fragment, it keeps the given kind and no state. onWithdraw, run as a
 * dialog's confirm, opens the system app-details settings page for this app's package.
 */
package tracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import permission.PermissionInfo;

/**
 * The crash monitor, and the privacy-permission dialog's confirm, which opens this app's
 * details page in the system settings.
 */
public final class Monitor implements PermissionInfo {
    public static volatile Monitor instance;
    public final Object owner;
    public final int kind;
    public final Object state;

    public Monitor(Context context) {
        this.owner = context;
        this.kind = 0;
        this.state = new MonitorState();
    }

    public Monitor(Fragment page, int kind) {
        this.owner = page;
        this.kind = kind;
        this.state = null;
    }

    @Override
    public void onWithdraw() {
        // This only works for the Fragment constructor; an owner given as a Context fails this
        // cast.
        Fragment page = (Fragment) owner;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", page.requireContext().getPackageName(), null));
        page.startActivity(intent);
    }
}

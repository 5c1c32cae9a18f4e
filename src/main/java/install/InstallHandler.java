/*
 * Binds to the looper it is given and turns message code 200 into a new install attempt through
 * ApkInstaller; any other message code is ignored.
 */
package install;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ads.bridge.SilentInstallHandler;
import installer.ApkInstaller;
import model.InstallArgs;

/**
 * Runs SilentInstallHandler's delayed messages: 200 starts the install of the download again.
 */
public final class InstallHandler extends Handler {
    public final SilentInstallHandler owner;

    public InstallHandler(Looper looper, SilentInstallHandler owner) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 200) {
            // The sender must put an InstallArgs in obj for code 200, or this cast throws on the
            // looper thread.
            InstallArgs args = (InstallArgs) msg.obj;
            // The result of tryInstall (1 opened, 0 failed, 2 no such download) is not checked
            // here.
            ApkInstaller.tryInstall(InstallManager.getContext(), args.downloadId, false);
        }
    }
}

package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import R.AppInstallTracker;
import app.launch.DelayedTask;
import install.InstallCallback;
import monitor.DelayedRunner;

/**
 * The app-install receiver that InstallFinishHandler.registerInstallReceiver turns on for a while;
 * DelayedTask kind 10 takes it off again.
 */
public final class DownloadReceiverManager {
    public static boolean receiverRegistered;
    public static boolean tempReceiverRegistered;
    private static DownloadReceiverManager instance;

    public InstallCallback installCallback;
    /** Handed to DownloadHandlerService for downloads paused until wifi. */
    public com.ss.android.socialbase.downloader.am.qp reserveWifiListener;

    /** Reports each newly installed package, as the install polling does. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppInstallTracker.getInstance().onAppInstalled(intent.getData().getSchemeSpecificPart());
        }
    };

    public static synchronized DownloadReceiverManager getInstance() {
        if (instance == null) {
            instance = new DownloadReceiverManager();
        }
        return instance;
    }

    /** Starts listening for installed packages; does nothing while already listening. */
    public void registerReceiver() {
        synchronized (receiver) {
            if (receiverRegistered) {
                return;
            }
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            com.ss.android.socialbase.downloader.downloader.qp.nt().registerReceiver(receiver, filter);
            receiverRegistered = true;
            tempReceiverRegistered = true;
        }
    }

    /** Stops listening after the given number of seconds. */
    public void unregisterAfter(int seconds) {
        DelayedRunner.instance.postDelayed(new DelayedTask(this, 10), seconds * 1000L);
    }

    /** The install callback goes with the receiver. */
    public void unregisterDownloadReceiver() {
        installCallback = null;
    }
}

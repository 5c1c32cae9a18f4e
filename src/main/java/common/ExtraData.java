package common;

import android.content.Context;

import java.util.HashMap;

import ads.pause.AdCallback;

/**
 * Shared by several roles: posted with a context, it runs the launch scan of saved crash logs;
 * save keeps a compliance icon url per ad id; execute is the action of a pending subclass.
 */
public class ExtraData implements Runnable {
    public static int flag;
    public Context context;
    public final HashMap<Long, String> iconUrls = new HashMap<>();

    @Override
    public void run() {
        new AdCallback(context, 0).scanCrashLogs(true);
    }

    public void save(long id, long time, String iconUrl) {
        iconUrls.put(id, iconUrl);
    }

    public void execute() {
    }
}

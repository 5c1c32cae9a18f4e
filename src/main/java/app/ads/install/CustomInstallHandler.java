package app.ads.install;

import android.content.Context;

import com.ss.android.socialbase.downloader.cd.b;

import org.json.JSONObject;

/**
 * Opens the APK's folder as configured by the ad's own data.
 */
public final class CustomInstallHandler extends InstallHandler {
    public final JSONObject data;

    public CustomInstallHandler(Context context, b config, String path, JSONObject data) {
        super(context, config, path);
        this.data = data;
    }
}

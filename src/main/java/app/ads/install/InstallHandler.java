package app.ads.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.socialbase.downloader.cd.b;

/**
 * Opens a ROM's own screen for a downloaded APK (its folder or content uri).
 */
public abstract class InstallHandler {
    public final Context context;
    public final b config;
    public final String uri;

    protected InstallHandler(Context context, b config, String uri) {
        this.context = context;
        this.config = config;
        this.uri = uri;
    }

    /** True when the view intent for the uri started. */
    public boolean launch() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

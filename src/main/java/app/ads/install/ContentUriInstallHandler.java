package app.ads.install;

import android.content.Context;

import com.ss.android.socialbase.downloader.cd.b;

/**
 * Opens the APK through the content uri its download kept.
 */
public final class ContentUriInstallHandler extends InstallHandler {
    public final String path;
    public final String fileName;

    public ContentUriInstallHandler(Context context, b config, String path, String contentUri, String fileName) {
        super(context, config, contentUri);
        this.path = path;
        this.fileName = fileName;
    }
}

package app.ads.install;

import android.content.Context;

import com.ss.android.socialbase.downloader.cd.b;

/**
 * A vivo or oppo way to open the APK's location; type says which one.
 */
public final class TypedInstallHandler extends InstallHandler {
    public final int type;

    public TypedInstallHandler(Context context, b config, String path, int type) {
        super(context, config, path);
        this.type = type;
    }
}

package R;

import android.content.Context;

/**
 * Where download records come from: the app context kept at init.
 */
public final class DownloadSource {
    public static Context context;

    public static void init(Context context) {
        DownloadSource.context = context;
    }
}

package installer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.socialbase.downloader.downloader.l;
import com.ss.android.socialbase.downloader.l.qp;

import java.io.File;

public final class ApkInstaller {
    /**
     * Opens the system installer for the download's APK: 1 when it opened, 0 when it could not,
     * 2 when there is no such download.
     */
    public static int tryInstall(Context context, int downloadId, boolean fromResume) {
        qp download = l.iz(context).am(downloadId);
        if (download == null) {
            return 2;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(download.u())), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }
}

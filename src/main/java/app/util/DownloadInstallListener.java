/*
 * Extends the downloader's notification listener. It passes most progress events to the superclass
 * only when info.hn() is false, and on completion decides whether to start an APK install. When
 * the download is complete, nr(qp) reads the MIME type and the extra JSON, may call
 * ApkInstaller.tryInstall, and always queues an InstallTask with the resulting code on the
 * downloader's executor. b() builds the notification from the fields, which must be set before
 * events arrive.
 */
package app.util;

import app.ads.bridge.InstallTask;
import notify.DownloadNotification;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.v_2;
import com.ss.android.socialbase.downloader.l.qp;
import com.ss.android.socialbase.downloader.yo.nr;

import installer.ApkInstaller;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载通知回调，下载完成后处理安装
 */
public final class DownloadInstallListener extends nr {
    /**
     * Used by b() to build the notification; a null context also makes nr and the error callback
     * do nothing.
     */
    public String title, message;
    public Context context;
    public int notificationId;

    @Override
    public final void nr(qp info) {
        if (info != null && context != null) {
            if (info.d() && (!info.hn() || !info.xf())) {
                super.nr(info);
            }
            if (!info.xf()) return;
            // This local context shadows the field, so installs use the downloader's own context
            // rather than the one set here.
            Context context = com.ss.android.socialbase.downloader.downloader.qp.nt();
            // Stays 2 when no install is tried; otherwise it takes the result of tryInstall and is
            // passed to InstallTask.
            int g = 2;
            boolean handled = false;
            // The extra JSON can turn off the MIME check: bind_app true, or
            // auto_install_with_notification false. For example, {"bind_app":false} leaves the
            // auto-install default true, so the check stays on. Malformed JSON is logged and the
            // check stays on.
            if (!info.m() || info.yv()) {
                boolean checkMimeType = true;
                String extraValue = info.fm();
                if (!TextUtils.isEmpty(extraValue)) {
                    try {
                        JSONObject jobb = new JSONObject(extraValue);
                        boolean isOtherAppDownload = jobb.optBoolean("bind_app", false);
                        if (isOtherAppDownload) {
                            checkMimeType = false;
                        } else {
                            boolean isAutoInstall = jobb.optBoolean("auto_install_with_notification", true);
                            if (!isAutoInstall) checkMimeType = false;
                        }

                    } catch (JSONException e) { v_2.b(e); }
                }

                if (checkMimeType && !TextUtils.isEmpty(info.vk()) && info.vk().equals("application/vnd.android.package-archive")) {
                    g = ApkInstaller.tryInstall(context, info.l(), false);
                    handled = true;
                }
            }
            // 未按 APK 类型安装时，由 auto_install_when_resume 配置决定是否安装
            if (!handled && com.ss.android.socialbase.downloader.cd.b.b(info.l()).b("auto_install_when_resume", 0) == 1)
                g = ApkInstaller.tryInstall(context, info.l(), false);
            // Runs even when no install was attempted, carrying g as 2.
            com.ss.android.socialbase.downloader.downloader.qp.g().execute(new InstallTask(context, info, g));
        }
    }

    @Override
    public final void iz(qp info) {
        // Like the next three overrides, this forwards to the superclass only when hn() is false.
        if (info != null && !info.hn()) {
            super.iz(info);
        }
    }

    @Override
    public final void qp(qp info) {
        if (info != null && !info.hn()) {
            super.qp(info);
        }
    }

    @Override
    public final void yo(qp info) {
        if (info != null && !info.hn()) {
            super.yo(info);
        }
    }

    @Override
    public final void b(qp info) {
        if (info != null && !info.hn()) {
            super.b(info);
        }
    }

    @Override
    public final void b(qp info, com.ss.android.socialbase.downloader.nr.b exception) {
        // Errors reach the superclass only with a context set, d() true and hn() false.
        if (info != null && context != null && info.d()) {
            if (info.hn()) return;
            super.b(info, exception);
        }
    }

    @Override
    public final com.ss.android.socialbase.downloader.notification.b b() {
        if (context != null)
            return new DownloadNotification(context, notificationId, title, message);
        return null;
    }
}

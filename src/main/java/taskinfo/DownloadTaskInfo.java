package taskinfo;

import deeplink.DeepLinkInfo;
import download.status.DownloadRequest;

/**
 * The download model of one ad: its id and key, download url and file suffix, package, log
 * extra, deep link, click mode and state.
 */
public final class DownloadTaskInfo implements DownloadRequest {
    public long id;
    public String key;
    public String url;
    public String suffix;
    public String packageName;
    public String logExtra;
    public DeepLinkInfo deepLink;
    public int clickMode;
    public int state;
}

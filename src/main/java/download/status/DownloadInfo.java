/*
 * Describes a download's metadata: names, URL, paths, title, description, MIME type, package name,
 * progress, tag, and JSON extras and headers. Its only void methods are clear and setName.
 */
package download.status;

import org.json.JSONObject;

public interface DownloadInfo {
    String getName();

    String getUrl();

    String getPath();

    JSONObject getExtra();

    String getTitle();

    int getProgress();

    void clear();

    Object getTag();

    boolean isEnabled();

    boolean isCancelled();

    String getFileName();

    String getMimeType();

    void setName(String name);

    String getSavePath();

    String getDescription();

    String getPackageName();

    JSONObject getHeaders();
}

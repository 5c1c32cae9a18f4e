/*
 * Provides a null-object DownloadInfo: every String, JSONObject and Object getter returns null,
 * getProgress returns 0, both boolean checks return false, and clear and setName do nothing.
 */
package download.status;

import org.json.JSONObject;

public final class EmptyInfo implements DownloadInfo {
    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final String getUrl() {
        return null;
    }

    @Override
    public final String getPath() {
        return null;
    }

    @Override
    public final JSONObject getExtra() {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    /**
     * Progress stays 0, because nothing in this class ever changes it.
     */
    @Override
    public final int getProgress() {
        return 0;
    }

    @Override
    public final void clear() {

    }

    @Override
    public final Object getTag() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final String getFileName() {
        return null;
    }

    @Override
    public final String getMimeType() {
        return null;
    }

    /**
     * The name is discarded, so getName still returns null after this call.
     */
    @Override
    public final void setName(String name) {

    }

    @Override
    public final String getSavePath() {
        return null;
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final String getPackageName() {
        return null;
    }

    /**
     * Both JSON getters return null, so callers must check before reading fields from them.
     */
    @Override
    public final JSONObject getHeaders() {
        return null;
    }
}

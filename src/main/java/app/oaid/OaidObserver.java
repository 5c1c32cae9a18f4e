package app.oaid;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the id provider and reads the id of its type again when it changes.
 */
public final class OaidObserver extends ContentObserver {
    public OaidClient client;
    public int type;

    public OaidObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        OaidClient.queryId(type);
    }
}

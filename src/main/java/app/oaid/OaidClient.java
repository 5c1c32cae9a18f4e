package app.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import vms.VmsStatistics;

/**
 * Client of the vivo VMS id provider, which hands out the device ids (0 OAID, 1 VAID, 2 AAID).
 * One per process; the last OAID read is kept in oaid.
 */
public final class OaidClient {
    private static final String[] ID_NAMES = {"OAID", "VAID", "AAID"};
    public static final Object lock = new Object();
    public static volatile String oaid;
    public static Context appContext;
    public static OaidClient instance;
    public static OaidObserver oaidObserver;

    /** The client, or null when the device has no id provider. */
    public static synchronized OaidClient getClient(Context context) {
        if (instance == null && context.getPackageManager().resolveContentProvider("com.vivo.vms.IdProvider", 0) != null) {
            appContext = context.getApplicationContext();
            instance = new OaidClient();
        }
        return instance;
    }

    /** Reads the id of the type on a background thread, keeps an OAID and wakes the waiters on lock. */
    public static void queryId(int type) {
        new Thread(() -> {
            String id = null;
            try (Cursor cursor = appContext.getContentResolver().query(
                    Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/" + ID_NAMES[type]), null, null, null, null)) {
                if (cursor != null && cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Exception e) {
                Log.e("VMS_SDK_Client", "query error", e);
            }
            synchronized (lock) {
                if (type == 0 && id != null) {
                    oaid = id;
                }
                lock.notifyAll();
            }
        }).start();
    }

    /** Counts an OAID query's outcome for the statistics. */
    public static void onQueryResult(int type, String id) {
        if (type == 0) {
            if (id == null) {
                VmsStatistics.oaidFailure++;
            } else if (id.isEmpty()) {
                VmsStatistics.oaidEmpty++;
            } else {
                VmsStatistics.oaidSuccess++;
            }
        }
    }
}

/*
 * Stores log file paths in the duplicatelog table, skips paths already present and trims old rows
 * after each insert. isDuplicate counts the rows with the given path. insert checks that count,
 * hands the row write to DuplicateLogWriter and then deletes rows beyond the newest 500 by
 * insert_time.
 */
package melmerel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.link.NpthHolder;
import logentry.DuplicateLogEntry;

public final class DuplicateLogStore extends DuplicateLogWriter {

    /**
     * Returns false for a null database, an empty path or any query error, so a failed lookup lets
     * the insert go ahead.
     */
    public final boolean isDuplicate(SQLiteDatabase databaseManager, String logPath) {
        boolean duplicate = false;
        if (databaseManager == null || TextUtils.isEmpty(logPath)) {
            return duplicate;
        }

        try {
            Cursor cursor = databaseManager.query("duplicatelog", null,
                    "path" + "=?", new String[] {
                            logPath
                    }, null, null, null);
            int count = cursor.getCount();
            cursor.close();
            duplicate = count > 0;
        } catch (Exception e) {
            Context applicationContext = NpthHolder.appContext;
        }
        return duplicate;
    }

    /**
     * Sends the base-class entry point through the duplicate check. The cast is outside any try,
     * so an entry of another type throws here.
     */
    @Override
    public void insert(SQLiteDatabase databaseManager, Object entry) {
        this.insert(databaseManager, (DuplicateLogEntry)entry);
    }

    public void insert(SQLiteDatabase databaseManager, DuplicateLogEntry logEntry) {
        if (logEntry == null) {
            return;
        }
        if (isDuplicate(databaseManager, logEntry.path)) {
            return;
        }
        super.insert(databaseManager, logEntry);
        try {
            // drop older rows beyond the newest 500
            databaseManager.execSQL("delete from duplicatelog where _id in (select _id from duplicatelog order by insert_time desc limit 1000 offset 500)");
        } catch (Exception e) {
            Context applicationContext = NpthHolder.appContext;
        }
    }
}

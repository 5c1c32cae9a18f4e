/*
 * Writes one duplicatelog row holding an entry's path and insert time.
 */
package melmerel;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.link.NpthHolder;
import logentry.DuplicateLogEntry;

/**
 * 去重日志写入基类
 *
 * 将去重日志写入数据库的基类
 *
 */
public abstract class DuplicateLogWriter {

    /**
     * 插入一条去重日志到数据库
     *
     * @param databaseManager 数据库管理
     */
    public void insert(SQLiteDatabase databaseManager, Object entry) {
        // A null database or entry writes nothing. Any later failure, including a cast of another
        // entry type, is swallowed.
        if (databaseManager == null || entry == null) {
            return;
        }

        try {
            DuplicateLogEntry logEntry = (DuplicateLogEntry)entry;
            ContentValues cv = new ContentValues();
            cv.put("path", logEntry.path);
            cv.put("insert_time", logEntry.insertTime);
            // These are the path and insert_time columns that DuplicateLogStore queries and orders
            // by.
            databaseManager.insert("duplicatelog", null, cv);
        } catch (Exception e) {
            Context applicationContext = NpthHolder.appContext;
        }
    }
}

/*
 * Opens a SQLite database whose creation makes the duplicatelog table: auto-numbered rows, each
 * with a path and an integer insert time. Upgrades change nothing.
 */
package store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the crash log database, which holds the duplicatelog table read by DuplicateLogStore.
 */
public final class LogDbHelper extends SQLiteOpenHelper {

    public LogDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" lets creation run against a file that already has the table.
        db.execSQL("create table if not exists duplicatelog (_id integer primary key autoincrement, path text, insert_time integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

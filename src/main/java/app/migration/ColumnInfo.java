package app.migration;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;

/**
 * A column as SQLite's table_info reports it. Columns are equal when their names are.
 */
public final class ColumnInfo {
    public final String name;
    public final String defaultValue;
    /** Set for NOT NULL columns, which need a value when rows are copied back. */
    public final boolean added;

    public ColumnInfo(String name, String defaultValue, boolean added) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.added = added;
    }

    public static ArrayList<ColumnInfo> getColumns(Database database, String tableName) {
        ArrayList<ColumnInfo> columns = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT name, dflt_value, \"notnull\" FROM pragma_table_info(?)", new String[]{tableName})) {
            while (cursor.moveToNext()) {
                columns.add(new ColumnInfo(cursor.getString(0), cursor.getString(1), cursor.getInt(2) == 1));
            }
        }
        return columns;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColumnInfo && name.equals(((ColumnInfo) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}

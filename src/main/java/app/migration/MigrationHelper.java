/*
 * Greenmodel DAO open helper whose onCreate rebuilds the FAVORITE_VIDEO schema while keeping its
 * rows. It makes three passes over the same DAO class list. The first copies each existing table
 * into a _TEMP temporary table. The second drops and recreates the tables, and the third copies
 * the columns the two versions share back before dropping the temp table. The rebuild either runs
 * the DDL directly or calls dropTable and createTable by name through AppUtils.invokeMigrations,
 * depending on whether the weakly held listener still resolves.
 */
package app.migration;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import app.ads.AdSdkUtils;
import com.beldeno.finances.db.FavoriteVideoDao;
import ormconfig.TableInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class MigrationHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
    @Override
    public final void onCreate(final org.greenrobot.greendao.database.Database database) {
        // Every pass iterates this array, so an entity missing from it has its table neither
        // preserved nor rebuilt.
        final Class[] daoClasses = {FavoriteVideoDao.class};
        MigrationListener listener = new MigrationListener();
        // The listener is held only weakly; if the garbage collector clears it before the check
        // below, the reflective route runs instead.
        app.support.AppUtils.weakReference = new WeakReference(listener);
        StringBuilder dbLogEntry =
                new StringBuilder("【Generate temp table】").append("start");
        app.support.AppUtils.logMigration(dbLogEntry.toString());
        int i = 0;

        // Copy every existing table into a temporary table before the schema is rebuilt
        for (int classCount = daoClasses.length; i < classCount; ++i) {
            TableInfo tableInfo = new TableInfo(database, daoClasses[i]);
            String tableName = tableInfo.tableName;
            // A table that does not exist yet has nothing to save, and the restore pass later
            // skips it because no _TEMP table is found.
            if (!app.support.AppUtils.tableExists(database, false, tableName)) {
                dbLogEntry = new StringBuilder("【New Table】");
                app.support.AppUtils.logMigration(dbLogEntry
                        .append(tableName).toString());
            } else {
                StringBuilder tempTableName = new StringBuilder(tableName);
                tempTableName.append("_TEMP");
                try {
                    String sql = tempTableName.toString();
                    // A leftover temp table of the same name is dropped first, so the CREATE that
                    // follows does not fail on it.
                    sql = new StringBuilder("DROP TABLE IF EXISTS "
                            ).append(sql).append(";").toString();
                    database.execSQL(sql);
                    // CREATE TABLE AS SELECT copies the rows and column names but not the
                    // constraints or defaults.
                    sql = new StringBuilder("CREATE TEMPORARY TABLE "
                            ).append(tempTableName.toString()).append(" AS SELECT * FROM `").append(tableName).append("`;").toString();
                    database.execSQL(sql);
                    StringBuilder columnsLog = new StringBuilder(
                            "【Table】");
                    columnsLog.append(tableName);
                    columnsLog.append("\n ---Columns-->");
                    StringBuilder columnsBuilder = new StringBuilder();

                    int columnIndex;
                    for (columnIndex = 0; columnIndex < tableInfo.columns.length; ++columnIndex) {
                        columnsBuilder.append(tableInfo.columns[columnIndex]);
                        columnsBuilder.append(",");
                    }
                    // Removes the trailing comma, so columns A and B log as "A,B"; an empty column
                    // list logs an empty string.
                    if (0 < columnsBuilder.length()) {
                        columnsBuilder.deleteCharAt(columnsBuilder.length() - 1);
                    }
                    columnsLog.append(columnsBuilder.toString());
                    app.support.AppUtils.logMigration(
                            columnsLog.toString());
                    columnsLog = new StringBuilder("【Generate temp table】");
                    app.support.AppUtils.logMigration(columnsLog.append(tempTableName).toString());
                } catch (SQLException e) {
                    Log.e("MigrationHelper", new StringBuilder(
                            "【Failed to generate temp table】").append(tempTableName).toString(), (Throwable) e);
                    // Without the copy, the rebuild below would drop the rows; failing the open
                    // rolls its transaction back instead.
                    throw e;
                }
            }
        }

        dbLogEntry = new StringBuilder("【Generate temp table】");
        app.support.AppUtils.logMigration(dbLogEntry
                .append("complete").toString());
        Reference listenerRef = app.support.AppUtils.weakReference;
        // A live listener drops and recreates FAVORITE_VIDEO directly; this quoted name has to
        // match the one used in createFavoriteVideoTable.
        if ((listenerRef != null ? (MigrationListener) listenerRef.get() : null) != null) {
            String dropTableStringBuilder = "DROP TABLE IF EXISTS \"FAVORITE_VIDEO\"";
            database.execSQL(dropTableStringBuilder);
            app.support.AppUtils.logMigration(new StringBuilder("【Drop all table by listener】").toString());
            AdSdkUtils.createFavoriteVideoTable(database);
            app.support.AppUtils.logMigration(new StringBuilder("【Create all table by listener】").toString());
        } else {
            // These strings are looked up as method names on each class in daoClasses, so they
            // must match the DAO's static dropTable and createTable.
            app.support.AppUtils.invokeMigrations(database, "dropTable", true, daoClasses);
            app.support.AppUtils.logMigration(new StringBuilder("【Drop all table by reflect】").toString());
            app.support.AppUtils.invokeMigrations(database, "createTable", false, daoClasses);
            app.support.AppUtils.logMigration(new StringBuilder("【Create all table by reflect】").toString());
        }

        dbLogEntry = new StringBuilder("【Restore data】");
        app.support.AppUtils.logMigration(dbLogEntry
                .append("start").toString());
        int j = 0;

        // Move the saved rows back into the recreated tables
        for (int restoreCount = daoClasses.length; j < restoreCount; ++j) {
            TableInfo restoreInfo = new TableInfo(database, daoClasses[j]);
            String tableName = restoreInfo.tableName;
            StringBuilder tempTableNameBuilder = new StringBuilder(tableName);
            tempTableNameBuilder.append("_TEMP");
            String tempTableName = tempTableNameBuilder.toString();
            // Only tables saved in the first pass have a _TEMP copy; newly created tables are left
            // empty.
            if (app.support.AppUtils.tableExists(database, true, tempTableName)) {
                try {
                    ArrayList newColumns = ColumnInfo.getColumns(database, tableName);
                    ArrayList oldColumnsAll = ColumnInfo.getColumns(database, tempTableName);
                    ArrayList intersectingColumns = new ArrayList(newColumns.size());
                    ArrayList oldColumns = new ArrayList(newColumns.size());
                    Iterator column = oldColumnsAll.iterator();

                    while (column.hasNext()) {
                        ColumnInfo oldColumn = (ColumnInfo) column.next();
                        // An old column that is also in the new table appears under the same
                        // backquoted name on both the target and select side.
                        if (newColumns.contains(oldColumn)) {
                            StringBuilder oldColumnNameBuilder = new StringBuilder("`");
                            oldColumnNameBuilder.append(oldColumn.name);
                            oldColumnNameBuilder.append("`");
                            String newColumnName = oldColumnNameBuilder.toString();
                            intersectingColumns.add(newColumnName);
                            oldColumns.add(newColumnName);
                        }
                    }

                    column = newColumns.iterator();

                    // Columns missing from the old table are filled with their default value
                    while (column.hasNext()) {
                        ColumnInfo intersectingColumn = (ColumnInfo) column.next();
                        // A new column that the old table lacks is filled only when flagged as
                        // added, using its default as a quoted literal or '' when it has none.
                        // Example: added column C with default 0 gives `C` in the target list and
                        // '0' AS `C` in the select.
                        if (intersectingColumn.added && !oldColumnsAll.contains(intersectingColumn)) {
                            StringBuilder addedColumnNameBuilder = new StringBuilder("`");
                            addedColumnNameBuilder.append(intersectingColumn.name);
                            addedColumnNameBuilder.append("`");
                            String addedColumnName = addedColumnNameBuilder.toString();
                            intersectingColumns.add(addedColumnName);

                            String addedColumn;
                            if (intersectingColumn.defaultValue != null) {
                                addedColumn = new StringBuilder("'")
                                        .append(intersectingColumn.defaultValue).append("' AS ").append(addedColumnName).toString();
                            } else {
                                addedColumn = new StringBuilder("'' AS ").append(addedColumnName).toString();
                            }
                            oldColumns.add(addedColumn);
                        }
                    }

                    // Without any shared or added columns no insert runs, but the temp table is
                    // still dropped below.
                    if (!intersectingColumns.isEmpty()) {
                        // REPLACE INTO lets a row that clashes on a unique key overwrite the
                        // existing one instead of aborting. Example: shared `_id` and `TYPE` give
                        // REPLACE INTO `FAVORITE_VIDEO` (`_id`,`TYPE`) SELECT `_id`,`TYPE` FROM
                        // FAVORITE_VIDEO_TEMP;
                        StringBuilder restoreDataSqlBuilder = new StringBuilder(
                                "REPLACE INTO `").append(tableName).append("` (").append(TextUtils
                                .join(",", intersectingColumns)).append(") SELECT ").append(TextUtils
                                .join(",", oldColumns)).append(" FROM ").append(tempTableName).append(";");
                        String restoreSql = restoreDataSqlBuilder.toString();
                        database.execSQL(restoreSql);
                        StringBuilder restoreLog = new StringBuilder("【Restore data】");
                        app.support.AppUtils.logMigration(restoreLog.append(" to ")
                                .append(tableName).toString());
                    }

                    StringBuilder sqlDropTableBuilder = new StringBuilder();
                    sqlDropTableBuilder.append("DROP TABLE ");
                    sqlDropTableBuilder.append(tempTableName);
                    // Reached only after a successful restore. If that throws, the whole
                    // migration fails below and its transaction is rolled back.
                    database.execSQL(sqlDropTableBuilder.toString());
                    sqlDropTableBuilder = new StringBuilder(
                            "【Drop temp table】");
                    app.support.AppUtils.logMigration(sqlDropTableBuilder.append(
                            tempTableName).toString());
                } catch (SQLException e) {
                    Log.e("MigrationHelper", new StringBuilder(
                            "【Failed to restore data from temp table 】"
                    ).append(tempTableName).toString(), (Throwable) e);
                    // The temp copy lives only as long as this connection, so the rebuild is
                    // rolled back rather than kept without its rows.
                    throw e;
                }
            }
        }

        dbLogEntry = new StringBuilder("【Restore data】");
        app.support.AppUtils.logMigration(dbLogEntry
                .append("complete").toString());
    }

    public MigrationHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory
            factory, final int version) {
        // Passes the database name, cursor factory and schema version unchanged to the greenDAO
        // helper.
        super(context, name, factory, version);
    }
}

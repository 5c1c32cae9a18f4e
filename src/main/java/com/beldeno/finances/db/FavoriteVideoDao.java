package com.beldeno.finances.db;

import org.greenrobot.greendao.database.Database;

import app.ads.AdSdkUtils;
import app.dao.BaseDao;
import ormconfig.TableInfo;

public final class FavoriteVideoDao extends BaseDao {
    /**
     * Must match the FAVORITE_VIDEO name hard-coded in the migration SQL.
     */
    public static final String TABLENAME = "FAVORITE_VIDEO";

    public FavoriteVideoDao(final TableInfo tableInfo) {
        super(tableInfo);
    }

    /** Called by name when a migration rebuilds the tables. */
    public static void createTable(Database db, boolean ifNotExists) {
        AdSdkUtils.createFavoriteVideoTable(db);
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }
}

package com.beldeno.finances.db;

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
}

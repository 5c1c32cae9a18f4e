package app.dao;

import ormconfig.TableInfo;

/**
 * Base of the app's DAOs: each works on the table its TableInfo describes.
 */
public abstract class BaseDao {
    public final TableInfo tableInfo;

    public BaseDao(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }
}

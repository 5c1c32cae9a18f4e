package app.favorite;

import app.dao.BaseDao;
import app.table.TableInfo;

public final class FavoriteVideoDao extends BaseDao {
    /**
     * Must match the FAVORITE_VIDEO name hard-coded in the migration SQL.
     */
    public static final String TABLENAME = "FAVORITE_VIDEO";

    public FavoriteVideoDao(final TableInfo tableInfo) {
        super(tableInfo);
    }
}

/*
 * DAO for the FAVORITE_VIDEO table. Properties records each column's ordinal, Java type,
 * primary-key flag and column name, in the same order as the DDL in
 * AdSdkUtils.createFavoriteVideoTable. The static createTable and dropTable are the methods the
 * migration reaches by name. createTable hands over to that shared DDL without using its flag, so
 * it throws if the table already exists.
 */
package com.beldeno.finances.db;

import org.greenrobot.greendao.database.Database;

import app.ads.AdSdkUtils;
import app.dao.BaseDao;
import orm.Property;
import ormconfig.TableInfo;

public final class FavoriteVideoDao extends BaseDao {
    public static final String TABLENAME = "FAVORITE_VIDEO";

    public static class Properties {
        public static final Property Id;
        public static final Property Favorite_id;
        public static final Property Type;
        public static final Property Path;
        public static final Property MimeType;
        public static final Property Date;
        public static final Property DisplayName;
        public static final Property Duration;

        static {
            // Only Id is marked as the primary key, matching the _id INTEGER PRIMARY KEY
            // AUTOINCREMENT column; ordinals 0 to 7 follow the DDL column order.
            Id = new Property(0, Long.class, true, "_id");
            Favorite_id = new Property(1, Integer.class, false, "FAVORITE_ID");
            Type = new Property(2, String.class, false, "TYPE");
            Path = new Property(3, String.class, false, "PATH");
            MimeType = new Property(4, String.class, false, "MIME_TYPE");
            Date = new Property(5, String.class, false, "DATE");
            DisplayName = new Property(6, String.class, false, "DISPLAY_NAME");
            Duration = new Property(7, String.class, false, "DURATION");
        }
    }

    public FavoriteVideoDao(final TableInfo tableInfo) {
        super(tableInfo);
    }

    /** Called by name when a migration rebuilds the tables. */
    public static void createTable(Database db, boolean ifNotExists) {
        AdSdkUtils.createFavoriteVideoTable(db);
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the plain DROP TABLE throws on a missing table; true adds IF EXISTS
        // so that the call does nothing then.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }
}

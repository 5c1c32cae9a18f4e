/*
 * Describes a DAO's table by reflection. It reads the static TABLENAME field, then each public
 * static Property of the nested Properties class, collecting column names in the order getFields
 * returns them.
 */
package ormconfig;

import org.greenrobot.greendao.database.Database;

import java.lang.reflect.Field;
import java.util.ArrayList;

import orm.Property;

/**
 * A DAO's table: its name (the DAO's TABLENAME) and columns (its Properties class, named like
 * the DAO plus "$Properties"). Tables with a numeric key use the key-value cache.
 */
public final class TableInfo {
    public final Database database;
    public final String tableName;
    public final String[] columns;
    public final boolean useCache;
    public Object cacheStrategy;

    public TableInfo(Database database, Class<?> daoClass) {
        this.database = database;
        try {
            tableName = (String) daoClass.getField("TABLENAME").get(null);
            ArrayList<String> names = new ArrayList<>();
            boolean numericKey = false;
            for (Field field : Class.forName(daoClass.getName() + "$Properties").getFields()) {
                Property property = (Property) field.get(null);
                names.add(property.columnName);
                if (property.primaryKey) {
                    // Only the primary key's type decides caching: a Long or Integer key gives
                    // true, while a String key, a primitive long.class or no key gives false.
                    numericKey = property.type == Long.class || property.type == Integer.class;
                }
            }
            columns = names.toArray(new String[0]);
            useCache = numericKey;
        } catch (ReflectiveOperationException e) {
            // A missing field or class, or a field that cannot be read, becomes an unchecked
            // exception, so a malformed DAO class fails as soon as it is built.
            throw new IllegalStateException("Could not read the table of " + daoClass, e);
        }
    }

    /**
     * The copy shares the same column array instead of cloning it, and its cacheStrategy starts
     * null.
     */
    public TableInfo(TableInfo source) {
        database = source.database;
        tableName = source.tableName;
        columns = source.columns;
        useCache = source.useCache;
    }
}

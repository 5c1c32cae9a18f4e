/*
 * Describes one column: its position, Java type, whether it is the primary key, and its SQL name.
 * TableInfo reads these to list the columns and decide on caching.
 */
package orm;

/**
 * One column of a DAO's table.
 */
public final class Property {
    public final int ordinal;
    public final Class<?> type;
    public final boolean primaryKey;
    public final String columnName;

    public Property(int ordinal, Class<?> type, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }
}

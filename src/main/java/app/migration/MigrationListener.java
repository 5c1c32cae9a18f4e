package app.migration;

/**
 * Marks a migration in progress; while it is reachable, tables are rebuilt by the fixed SQL.
 */
public final class MigrationListener {
}

package logentry;

/**
 * One row of the duplicatelog table: a crash log path that could not be deleted after upload.
 */
public final class DuplicateLogEntry {
    public String path;
    public long insertTime;
}

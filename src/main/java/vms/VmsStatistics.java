package vms;

/**
 * Counts of the id queries (OAID, VAID, AAID) by outcome, until they are written out.
 */
public final class VmsStatistics {
    public static int oaidSuccess, oaidFailure, oaidEmpty, oaidError;
    public static int vaidSuccess, vaidFailure, vaidEmpty, vaidError;
    public static int aaidSuccess, aaidFailure, aaidEmpty, aaidError;
    public static VmsDbHelper database;

    /** One id's counts as "success,failure,empty,error". */
    public static String buildRecord(VmsStatistics statistics, int success, int failure, int empty, int error) {
        return success + "," + failure + "," + empty + "," + error;
    }
}

package tracking;

import log.Logger;

/**
 * Events of the download SDK's compliance (privacy) pages, written to the log.
 */
public abstract class EventTracker {

    public static void track(String label, long id) {
        Logger.sendEvent(label, null, id);
    }

    /** A failed compliance request; errorType says how it failed. */
    public static void track(int errorType, long id) {
        Logger.sendEvent("lp_compliance_error error_type=" + errorType, null, id);
    }
}

package compliance;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Compliance infos parsed from the server, keyed by request id (or timestamp).
 */
public abstract class ComplianceCache {
    public static final AbstractMap entries = new ConcurrentHashMap();
}

package compliance;

import common.ExtraData;

/**
 * Holds the store that keeps each compliance icon url.
 */
public abstract class ComplianceRegistry {
    public static final ExtraData extra = new ExtraData();
}

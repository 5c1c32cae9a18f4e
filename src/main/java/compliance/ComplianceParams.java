package compliance;

/**
 * The ids of one compliance request; requestId is used when positive, else timestamp.
 */
public final class ComplianceParams {
    public long requestId;
    public long timestamp;
}

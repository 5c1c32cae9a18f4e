package live;

/**
 * The fields of a live-room ad event. actionType 1 is a click, 2 a draw.
 */
public final class LiveEventParams {
    public long roomId;
    public String anchorId;
    public EnterFrom enterFrom;
    public EnterMethod enterMethod;
    public int actionType;
    public String requestId;
    public long duration;

    /** Where the user came into the room from; the merged value is what events report. */
    public enum EnterFrom {
        ;

        public String getMergeValue() {
            return name().toLowerCase();
        }
    }

    public enum EnterMethod {
    }
}

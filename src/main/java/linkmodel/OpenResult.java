package linkmodel;

/**
 * Outcome of an attempt to open an app: 1 opened by url, 2 url failed, 3 opened by package,
 * 4 package failed, 5 market opened, 6 market failed. errorCode says why it failed (1 nothing to
 * open, 2 the start threw).
 */
public final class OpenResult {
    private final int type;
    public int errorCode;
    public String source;

    public OpenResult(int type) {
        this.type = type;
    }

    public OpenResult(int type, int errorCode) {
        this.type = type;
        this.errorCode = errorCode;
    }

    public int getType() {
        return type;
    }
}

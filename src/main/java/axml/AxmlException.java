package axml;

/**
 * A binary AndroidManifest.xml that could not be read.
 */
public final class AxmlException extends RuntimeException {
    public AxmlException(String message) {
        super(message);
    }
}

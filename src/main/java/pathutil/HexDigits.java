package pathutil;

public final class HexDigits {
    /** The value 0..15 of a hex digit in either case. */
    public static int decodeHexDigit(char c) {
        int value = Character.digit(c, 16);
        if (value < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}

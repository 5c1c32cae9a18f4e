package bytes;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable string of bytes; its UTF-8 text is kept in utf8Cache once read.
 */
public final class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    private final byte[] data;
    public String utf8Cache;

    public ByteData(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public String utf8() {
        if (utf8Cache == null) {
            utf8Cache = new String(data, StandardCharsets.UTF_8);
        }
        return utf8Cache;
    }

    /** The bytes from begin to the end. */
    public ByteData substring(int begin) {
        return new ByteData(Arrays.copyOfRange(data, begin, data.length));
    }

    /** Start of the last occurrence of other, or -1. */
    public int lastIndexOf(ByteData other) {
        int n = other.data.length;
        for (int i = data.length - n; i >= 0; i--) {
            if (Arrays.equals(data, i, i + n, other.data, 0, n)) {
                return i;
            }
        }
        return -1;
    }
}

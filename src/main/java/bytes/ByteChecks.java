package bytes;

public final class ByteChecks {
    /** Throws unless offset and count mark a range inside an array of the given size. */
    public static void checkOffsetAndCount(int size, int offset, int count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}

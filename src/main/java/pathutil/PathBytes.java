/*
 * Turns raw path bytes into a FilePath, with byte constants for the forward slash and the
 * backslash.
 */
package pathutil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import bytes.ByteData;
import bytes.FilePath;
import bytes.TextBuffer;

public final class PathBytes {
    public static final ByteData SLASH = new ByteData(new byte[]{'/'});
    public static final ByteData BACKSLASH = new ByteData(new byte[]{'\\'});

    /** The buffer's bytes as a path; normalize drops "." and resolves "..". */
    public static FilePath toPath(TextBuffer buffer, boolean normalize) {
        byte[] bytes = buffer.toByteArray();
        if (normalize) {
            // Decodes as UTF-8 and normalizes with java.nio rules; for example "a/./b/../c"
            // becomes "a/c". Bytes that are not valid UTF-8 are replaced while decoding.
            bytes = Paths.get(new String(bytes, StandardCharsets.UTF_8)).normalize().toString().getBytes(StandardCharsets.UTF_8);
        }
        return new FilePath(new ByteData(bytes));
    }
}

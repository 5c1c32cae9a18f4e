package bytes;

import java.nio.charset.StandardCharsets;

/**
 * A file path kept as its bytes, such as "/a/b" or "C:\x".
 */
public final class FilePath {
    public final ByteData bytes;

    public FilePath(ByteData bytes) {
        this.bytes = bytes;
    }

    /** The drive letter of a path such as "C:" or "C:\x", else null. */
    public Character volumeLetter() {
        String text = bytes.utf8();
        return text.length() >= 2 && text.charAt(1) == ':' && Character.isLetter(text.charAt(0)) ? text.charAt(0) : null;
    }

    /** child under this path; an absolute child stands for itself. */
    public FilePath resolve(String child) {
        String base = bytes.utf8();
        String joined = child.startsWith("/") ? child : base.endsWith("/") ? base + child : base + "/" + child;
        return new FilePath(new ByteData(joined.getBytes(StandardCharsets.UTF_8)));
    }
}

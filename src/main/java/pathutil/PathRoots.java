/*
 * Holds the root path "/" as one shared FilePath.
 */
package pathutil;

import bytes.FilePath;

public final class PathRoots {
    /** The file-system root "/". */
    public static final FilePath ROOT = new FilePath(PathBytes.SLASH);
}

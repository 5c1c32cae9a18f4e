/*
 * concat joins its parts in order through one StringBuilder. The builder methods return a
 * StringBuilder seeded with one or two strings, ready for further appends.
 */
package text;

/**
 * String building helpers.
 */
public abstract class StringUtils {

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder pairBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

/*
 * Helpers that join three strings, or put a prefix before a number.
 */
package app.bridge;

public final class Strings {
    /**
     * Plain concatenation, so a null part becomes the text "null".
     */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String withPrefix(Integer value, String prefix) {
        // For example, withPrefix(5, "id ") gives "id 5", and a null value gives "id null".
        return prefix + value;
    }
}

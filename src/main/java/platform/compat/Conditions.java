/*
 * Argument, state and parsing checks that throw unchecked exceptions when a condition is false.
 */
package platform.compat;

public final class Conditions {
    /**
     * require and checkParsing act the same way and differ only in name.
     */
    public static void require(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /**
     * checkArgument and checkState throw with no message.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }

    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    /** Fails parsing with message; unchecked, as the callers declare nothing. */
    public static void checkParsing(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}

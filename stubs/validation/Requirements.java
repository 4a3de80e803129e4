// Stand-in for CameraX's argument checks.
package validation;

public class Requirements {
    public static void requireArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}

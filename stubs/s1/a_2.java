// Stand-in for Kotlin's precondition failure.
package s1;

public class a_2 {
    public static void j(String message) {
        throw new IllegalStateException(message);
    }
}

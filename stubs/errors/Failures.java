// Stand-in for a library's failure helpers.
package errors;

public class Failures {
    public static void illegalState() {
        throw new IllegalStateException();
    }
}

// Stand-in for a minified helper that surfaces an unexpected error.
package j1;

public final class ErrorReporter {
    public static void report(Throwable error) {
        throw new RuntimeException(error);
    }
}

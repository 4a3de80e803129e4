// Stand-in for the Kotlin/collections library's throw helpers.
package errors;

public final class Errors {
    /** Throws t unchanged, checked or not; never returns. */
    public static void rethrow(Throwable t) {
        Errors.<RuntimeException>sneaky(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }

    public static void rejectNegative() {
        throw new IllegalArgumentException("negative size");
    }
}

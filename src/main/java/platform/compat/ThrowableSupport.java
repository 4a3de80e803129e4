package platform.compat;

public final class ThrowableSupport {
    /** Adds suppressed to target, unless they are the same throwable (self-suppression is not allowed). */
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) target.addSuppressed(suppressed);
    }
}

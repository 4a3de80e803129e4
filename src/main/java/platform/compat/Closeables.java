/*
 * Closes a resource while preserving an exception that is already in flight.
 */
package platform.compat;

import java.io.Closeable;
import java.io.IOException;

public abstract class Closeables {
    public static final void closeWithSuppressed(Closeable closeable, Throwable throwable) {
        try {
            if (closeable != null) {
                // With no pending throwable a close failure propagates; otherwise it is added to
                // that throwable as suppressed and swallowed, so the original stays primary.
                if (throwable == null) closeable.close();
                else try {
                    closeable.close();
                } catch (Throwable innerThrowable) {
                    ThrowableSupport.addSuppressed(throwable, innerThrowable);
                }
            }
        } catch (IOException e) {
            // Propagates the checked exception without declaring it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns nothing in practice; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Fails fast with IllegalStateException unless the calling thread's Looper is Android's main
 * Looper.
 */
package platform.compat;

import android.os.Looper;

public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}

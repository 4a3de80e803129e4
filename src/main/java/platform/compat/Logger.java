/*
 * Static wrappers over android.util.Log; the private constructor prevents instances.
 */
package platform.compat;

import android.util.Log;

/** The camera library's log, written through android.util.Log. */
public final class Logger {
    private Logger() {
    }

    public static boolean isDebugEnabled(String tag) {
        // True only when Log.isLoggable allows DEBUG for the tag; debug itself writes without
        // making this check.
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warnFailure(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}

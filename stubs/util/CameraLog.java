// Stand-in for CameraX's logger.
package util;

import android.util.Log;

public class CameraLog {
    public static void debug(String tag, String message) {
        Log.d(tagFor(tag), message);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tagFor(tag), message, t);
    }

    /** The Log tag for a component: its name, cut to Log's 23-character limit. */
    public static String tagFor(String name) {
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}

// Stand-in for CameraX's Logger.
package x8;

import android.util.Log;

public class z_2 {
    /**
     * Logs always, unlike CameraX's Logger, which checks the level first.
     */
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void k(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static boolean f() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}

// Stand-in for CameraX's logging and precondition helper.
package support;

import android.util.Log;

public final class Checks {
    private Checks() {
    }

    public static void warn(String message) {
        Log.w("Checks", message);
    }

    public static void unexpected(String prefix, Object value) {
        throw new IllegalStateException(prefix + value);
    }
}

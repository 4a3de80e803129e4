// Stand-in for ExoPlayer's Util.
package t2;

import android.os.Handler;
import android.os.Looper;

public final class Util {
    public static Handler createHandler(Handler.Callback callback) {
        return new Handler(Looper.myLooper(), callback);
    }

    public static long msToUs(long ms) {
        // TIME_UNSET multiplied too, unlike ExoPlayer.
        return ms * 1000;
    }
}

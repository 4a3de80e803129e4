// Stand-in for ExoPlayer's handler wrapper.
package t2;

import android.os.Handler;

public class Wrapper {
    public Handler handler;

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}

// Stand-in for ExoPlayer's codec adapter, which reports rendered frame times.
package g3;

import android.os.Handler;
import java.util.ArrayList;

public class FrameClock {
    private final ArrayList<Handler> targets = new ArrayList<>();

    /** Each frame time reaches callback on handler's looper as a what-0 message (arg1 high, arg2 low 32 bits). */
    public void addCallback(Handler.Callback callback, Handler handler) {
        targets.add(new Handler(handler.getLooper(), callback));
    }

    public void frameRendered(long timeNs) {
        for (Handler target : targets) {
            target.obtainMessage(0, (int) (timeNs >>> 32), (int) timeNs).sendToTarget();
        }
    }
}

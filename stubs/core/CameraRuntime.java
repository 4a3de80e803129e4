// Stand-in for CameraX's camera-pipe runtime (threads and presence monitor).
package core;

import android.os.HandlerThread;
import encoding.PresenceMonitor;
import java.util.concurrent.Executor;

public class CameraRuntime {
    public final PresenceMonitor presenceMonitor;
    public final HandlerThread handlerThread;
    public final Executor executor;

    public CameraRuntime(PresenceMonitor presenceMonitor, HandlerThread handlerThread, Executor executor) {
        this.presenceMonitor = presenceMonitor;
        this.handlerThread = handlerThread;
        this.executor = executor;
    }
}

// Stand-in for CameraX's per-request take-picture callback state.
package capture;

import java.util.concurrent.Future;

public class CaptureCallbacks {
    public boolean aborted;
    public boolean done;
    public final CallbackDispatcher dispatcher;
    public final Future<?> captureFuture;

    public CaptureCallbacks(CallbackDispatcher dispatcher, Future<?> captureFuture) {
        this.dispatcher = dispatcher;
        this.captureFuture = captureFuture;
    }

    /** Records that the request has delivered its final result. */
    public void markDone() {
        done = true;
    }
}

// Stand-in for CameraX's take-picture processing request.
package capture;

public class CaptureTask {
    public final int requestId;
    public final CaptureCallbacks callbacks;

    public CaptureTask(int requestId, CaptureCallbacks callbacks) {
        this.requestId = requestId;
        this.callbacks = callbacks;
    }
}

// Stand-in for CameraX's camera-pipe camera context.
package pipeline;

public class CameraContext {
    /** Whether the camera reports its torch as enabled. */
    public boolean isTorchEnabled;
}

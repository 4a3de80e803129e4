// Stand-in for CameraX's camera-pipe session flow.
package pipeline;

public class SessionFlow {
    public final BaseCaptureProcessor processor;
    public final int template;
    public final int captureMode;

    public SessionFlow(BaseCaptureProcessor processor, int template, int captureMode) {
        this.processor = processor;
        this.template = template;
        this.captureMode = captureMode;
    }
}

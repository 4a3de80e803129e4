// Stand-in for CameraX's audio source of a video recording.
package audio;

import encoding.ObservableSource;

public class AudioInput {
    public InputState state = InputState.CONFIGURED;
    public ObservableSource source;
    public final CaptureState captureState = new CaptureState();
    public final StreamController streamController;
    public double amplitude;
    public boolean capturing = true;

    public AudioInput(StreamController streamController) {
        this.streamController = streamController;
    }

    /** Detaches from the current source and attaches to src (null only detaches). */
    public void setSource(ObservableSource src) {
        if (source != null) {
            source.observers.remove(this);
        }
        source = src;
        if (src != null) {
            src.observers.put(this, Boolean.TRUE);
        }
    }

    public void stopCapture() {
        capturing = false;
    }

    public void setState(InputState s) {
        state = s;
    }
}

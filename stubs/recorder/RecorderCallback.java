// Stand-in for CameraX's recorder audio callback.
package recorder;

import functional.Sink;
import meter.AudioStats;

public class RecorderCallback {
    public final AudioStats stats = new AudioStats();
    public final Sink errorSink;

    public RecorderCallback(Sink errorSink) {
        this.errorSink = errorSink;
    }
}

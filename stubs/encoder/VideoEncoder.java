// Stand-in for CameraX's video encoder.
package encoder;

import java.util.concurrent.Executor;
import timing.TimeSource;

public class VideoEncoder {
    public interface ErrorCallback {
        void onError(int code, String message, Throwable cause);
    }

    public final TimeSource timeSource = new TimeSource(5);
    public final Executor executor;
    public final ErrorCallback callback;

    public VideoEncoder(Executor executor, ErrorCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    /** code 1: a MediaCodec.CodecException; 0: anything else. */
    public void reportError(String message, int code, Throwable cause) {
        // Calls back on this thread and ignores executor, where CameraX posts the error to the
        // callback executor.
        callback.onError(code, message, cause);
    }
}

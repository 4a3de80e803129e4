// Stand-in for CameraX's MediaCodec encoder.
package encoding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;
import platform.compat.Logger;

public class CodecEncoder {
    public final Collection<Object> pendingBuffers = new ArrayList<>();
    public final Collection<Object> pendingSinks = new ArrayList<>();
    public EncoderState state = EncoderState.CONFIGURED;
    public final String tag;
    public final Object lock = new Object();
    public EncoderCallback callback;
    public Executor callbackExecutor;

    public CodecEncoder(String tag) {
        this.tag = tag;
    }

    /** Moves the encoder to ERROR and reports cause with its code. */
    public void handleError(String message, int errorCode, Throwable cause) {
        // Only records and logs; CameraX's encoder also notifies its callback.
        state = EncoderState.ERROR;
        Logger.error(tag, "Encoder error " + errorCode + ": " + message, cause);
    }
}

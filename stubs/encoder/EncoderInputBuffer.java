// Stand-in for CameraX's video encoder input buffer.
package encoder;

import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public class EncoderInputBuffer {
    public final ByteBuffer data;
    public final AtomicBoolean terminated = new AtomicBoolean();
    /** Completes when the buffer is submitted or cancelled. */
    public final CompletableFuture<Object> terminationFuture = new CompletableFuture<>();
    public boolean inUse;
    public long timestampUs;

    public EncoderInputBuffer(ByteBuffer data) {
        this.data = data;
    }

    public void setTimestampUs(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    /** Readies the buffer for the client to fill. */
    public void prepare() {
        data.clear();
    }
}

// Stand-in for ExoPlayer's video event dispatcher's first-frame event.
package r;

import android.view.Surface;
import app.vsync.VideoSink;

public class VideoFrameEvent implements Runnable {
    public final VideoSink sink;
    public final Surface surface;
    public final long releaseRealtimeMs;

    public VideoFrameEvent(VideoSink sink, Surface surface, long releaseRealtimeMs, int kind) {
        this.sink = sink;
        this.surface = surface;
        this.releaseRealtimeMs = releaseRealtimeMs;
    }

    @Override
    public void run() {
        // Kind 2, the only one used: the first frame was rendered.
        sink.listener.onRenderedFirstFrame(surface, releaseRealtimeMs);
    }
}

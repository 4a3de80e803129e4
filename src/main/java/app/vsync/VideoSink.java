package app.vsync;

import android.os.Handler;
import android.view.Surface;

import q2.VideoSize;

/** Dispatches video events to the listener on handler (none when handler is null). */
public class VideoSink {
    public interface Listener {
        void onVideoSizeChanged(VideoSize size);

        void onRenderedFirstFrame(Surface surface, long renderTimeMs);
    }

    public Handler handler;
    public Listener listener;

    public void reportVideoSize(VideoSize size) {
        if (handler != null) {
            handler.post(() -> listener.onVideoSizeChanged(size));
        }
    }
}

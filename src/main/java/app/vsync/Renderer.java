/*
 * Holds the video renderer's state and moves the playback position, applying output sizes queued
 * by frame time.
 */
package app.vsync;

import android.view.Surface;

import java.util.Map;
import java.util.TreeMap;

import q2.VideoSize;
import x2.PlaybackException;

/** The video renderer state a VsyncHandler drives. */
public class Renderer {
    public static class Counters {
        public int renderedFrames;
    }

    public VideoSink videoSink;
    public VsyncHandler currentHandler;
    public Object output;
    public boolean pendingEndOfStream;
    public VideoSize currentSize = VideoSize.UNKNOWN;
    public VideoSize lastSize = VideoSize.UNKNOWN;
    public final Counters decoderCounters = new Counters();
    public final FrameTiming frameTiming = new FrameTiming();
    public Surface outputSurface;
    public boolean renderedFirstFrame;
    public PlaybackException pendingError;
    // Output sizes by the frame time (ns) from which they apply.
    public final TreeMap<Long, VideoSize> pendingSizes = new TreeMap<>();
    public long positionNs;
    public long lastProcessedNs;

    /**
     * The latest queued size at or before timeNs becomes current, and every entry up to and
     * including timeNs is dropped. For example, with sizes queued at 0 and 40 and timeNs 30, the
     * size at 0 becomes current and only the one at 40 stays queued. When no entry is at or before
     * timeNs, the current size and the queue are left alone.
     */
    public void advancePosition(long timeNs) throws PlaybackException {
        positionNs = timeNs;
        Map.Entry<Long, VideoSize> size = pendingSizes.floorEntry(timeNs);
        if (size != null) {
            currentSize = size.getValue();
            pendingSizes.headMap(timeNs, true).clear();
        }
    }

    /**
     * Only records the time; nothing else is done with the buffer here.
     */
    public void processOutputBuffer(long timeNs) throws PlaybackException {
        lastProcessedNs = timeNs;
    }
}

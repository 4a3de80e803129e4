/*
 * Receives frame timing messages on its own handler, rebuilds a 64-bit timestamp from each one,
 * and drives the renderer it holds. It registers with the frame clock at construction. For each
 * frame it advances the renderer position, reports a new video size, counts the frame, updates
 * frame timing, announces the first rendered frame and processes the output buffer. A handler that
 * is no longer the renderer's current one ignores its frames.
 */
package app.vsync;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import q2.VideoSize;

import r.VideoFrameEvent;

import t2.Util;

import x2.PlaybackException;

import g3.FrameClock;

public final class VsyncHandler implements Handler.Callback {
    public final Renderer renderer;
    public final Handler handler = Util.createHandler(this);

    public VsyncHandler(Renderer renderer, FrameClock frameClock) {
        this.renderer = renderer;
        // Registers with the frame clock so that callbacks arrive on this object's own handler.
        frameClock.addCallback(this, this.handler);
    }

    public final void onVsync(long timeNs) {
        boolean stateChanged;
        Renderer renderer = this.renderer;
        VideoSink videoSink = renderer.videoSink;
        // Frames that reach a replaced handler are dropped, so only the renderer's current handler
        // drives it.
        if (this != renderer.currentHandler) {
            return;
        }
        if (renderer.output == null) {
            return;
        }
        // Long.MAX_VALUE marks end of stream rather than a frame time.
        if (timeNs == Long.MAX_VALUE) {
            renderer.pendingEndOfStream = true;
            return;
        }
        try {
            renderer.advancePosition(timeNs);
            final VideoSize videoSize = renderer.currentSize;
            // Reports the size only when it is known and differs from the last reported one, so a
            // repeated size produces a single report.
            if (!videoSize.equals(VideoSize.UNKNOWN) && !videoSize.equals(renderer.lastSize)) {
                renderer.lastSize = videoSize;
                videoSink.reportVideoSize(videoSize);
            }
            renderer.decoderCounters.renderedFrames++;
            FrameTiming frameTiming = renderer.frameTiming;
            // stateChanged is true only on the frame that moves timing into state 3, so the
            // first-frame event fires once per entry into that state.
            if (frameTiming.state != 3) {
                stateChanged = true;
            } else {
                stateChanged = false;
            }
            frameTiming.state = 3;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            frameTiming.clock.getClass();
            frameTiming.lastTime = Util.msToUs(elapsedRealtime);
            if (stateChanged) {
                final Surface outputSurface = renderer.outputSurface;
                if (outputSurface != null) {
                    Handler handler = videoSink.handler;
                    // Without a sink handler the event is skipped, but the first frame is still
                    // recorded.
                    if (handler != null) {
                        final long releaseRealtime = SystemClock.elapsedRealtime();
                        handler.post(new VideoFrameEvent(videoSink, outputSurface, releaseRealtime, 2));
                    }
                    renderer.renderedFirstFrame = true;
                }
            }
            renderer.processOutputBuffer(timeNs);
        } catch (PlaybackException e) {
            // Errors are stored for the renderer to handle later instead of being thrown from the
            // handler callback.
            renderer.pendingError = e;
        }
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            // Returning false leaves other message types unhandled here.
            return false;
        }
        long arg2 = message.arg2;
        // arg1 holds the high 32 bits and arg2 the low 32. Masking stops sign extension, so arg1=1
        // and arg2=-1 give (1<<32)|0xFFFFFFFF = 8589934591.
        onVsync(((message.arg1 & 4294967295L) << 32) | (arg2 & 4294967295L));
        return true;
    }
}

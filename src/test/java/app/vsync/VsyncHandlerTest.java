/*
 * Robolectric tests drive a VsyncHandler wired to a Renderer whose video sink posts listener
 * events through a Handler on the main looper, so each test calls idle() before checking what the
 * listener recorded in got. The instance initializer links renderer, sink, current handler, output
 * and surface. Tests then unlink pieces, such as output or currentHandler, to check that a vsync
 * leaves renderer state untouched.
 */
package app.vsync;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.Surface;
import g3.FrameClock;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import q2.VideoSize;
import x2.PlaybackException;

@RunWith(RobolectricTestRunner.class)
public class VsyncHandlerTest {
    PlaybackException fail;
    List<Object> got = new ArrayList<>();
    /**
     * The anonymous subclass lets a test inject a failure: once fail is set, every
     * processOutputBuffer call throws before the normal processing runs.
     */
    Renderer r = new Renderer() {
        @Override public void processOutputBuffer(long t) throws PlaybackException {
            if (fail != null) throw fail;
            super.processOutputBuffer(t);
        }
    };
    FrameClock clock = new FrameClock();
    VsyncHandler h = new VsyncHandler(r, clock);
    Surface surface = new Surface();

    {
        r.videoSink = new VideoSink(); r.videoSink.handler = new Handler(getMainLooper());
        r.videoSink.listener = new VideoSink.Listener() {
            public void onVideoSizeChanged(VideoSize s) { got.add(s); }
            public void onRenderedFirstFrame(Surface s, long ms) { got.add(s); }
        };
        r.currentHandler = h; r.output = this; r.outputSurface = surface;
    }

    /**
     * Sink callbacks reach got only through the main-looper Handler, so nothing is recorded until
     * the looper is drained here.
     */
    static void idle() { shadowOf(getMainLooper()).idle(); }

    @Test public void attachesToFrameClock() { clock.frameRendered(5); idle(); assertEquals(5, r.lastProcessedNs); }

    @Test public void processesRenderedFrame() {
        VideoSize s = new VideoSize(1920, 1080); r.pendingSizes.put(0L, s);
        h.onVsync(1_000_000L); h.onVsync(2_000_000L); idle();
        // The size change is reported before the first-frame surface, and both vsyncs count as
        // rendered frames.
        assertEquals(List.of(s, surface), got); assertEquals(2, r.decoderCounters.renderedFrames);
        assertTrue(r.renderedFirstFrame && r.frameTiming.state == 3 && r.frameTiming.lastTime > 0);
        assertEquals(2_000_000L, r.lastProcessedNs);
    }

    @Test public void frameErrorsAndDetachedHandler() {
        fail = new PlaybackException(); h.onVsync(1); assertSame(fail, r.pendingError);
        r.output = null; h.onVsync(2); r.output = this; r.currentHandler = null; h.onVsync(3);
        // The first vsync, which threw, still moved the position to 1; the vsyncs with no output
        // and with no current handler leave it there.
        assertEquals(1, r.positionNs);
    }

    @Test public void endOfStream() {
        // With the handler detached, an end-of-stream timestamp is ignored; once it is attached
        // again, the same timestamp marks end of stream and resets the position to 0.
        r.currentHandler = null; h.onVsync(Long.MAX_VALUE); assertFalse(r.pendingEndOfStream);
        r.currentHandler = h; h.onVsync(Long.MAX_VALUE); assertTrue(r.pendingEndOfStream && r.positionNs == 0);
    }

    @Test public void decodesFrameTimeFromMessage() {
        Message m = Message.obtain(); m.arg1 = 1; m.arg2 = -1;
        // arg1 gives the high 32 bits and arg2's bits are read as unsigned low bits: 1 << 32 =
        // 4294967296, plus 4294967295 from -1, gives 8589934591. A message whose what is 1 is not
        // handled.
        assertTrue(h.handleMessage(m)); assertEquals(8589934591L, r.lastProcessedNs);
        m.what = 1; assertFalse(h.handleMessage(m));
    }
}

/*
 * Tests DispatchTask, a Runnable whose integer kind decides what it does with its target and
 * argument. Every test runs tasks inline through run and checks the side effects, mostly through
 * entries appended to got. A shared encoder, codec callback and encoder callback serve the codec
 * kinds. val unwraps Outcome results, while disp and task build capture objects whose executors
 * run inline and whose save callback appends to got.
 */
package plugin.camera;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.HandlerThread;
import app.bridge.AvailabilityTracker;
import app.bridge.CallbackAdapter;
import audio.*;
import capture.*;
import core.*;
import encoding.*;
import futures.ResultSink;
import handlers.*;
import java.io.File;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import kotlin.LazyKt;
import kotlinx.coroutines.JobKt;
import observable.*;
import outcome.Outcome;
import output.SaveResult;
import pipe.*;
import playlists.PlaylistBundle;
import presence.PresenceSource;
import recorder.RecorderCallback;
import streaming.*;
import support.SaveCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * JUnit creates a new instance per test method, so got and the encoder objects start fresh
     * each time.
     */
    final List<Object> got = new ArrayList<>();
    final CodecEncoder enc = new CodecEncoder("E");
    final CodecCallback cc = new CodecCallback(enc);
    /**
     * Config updates record the adapter's target and encoded data is recorded as is, so tests can
     * compare against what they passed in.
     */
    final EncoderCallback ecb = new EncoderCallback() {
        public void onOutputConfigUpdate(Object c) { got.add(((CallbackAdapter) c).target); }
        public void onEncodedData(EncodedData d) { got.add(d); }
    };

    /**
     * Runs on the calling thread, so effects are visible as soon as run returns.
     */
    static void run(int kind, Object t, Object a) { new DispatchTask(kind, t, a).run(); }

    /**
     * A failed Outcome yields its error, otherwise its value.
     */
    Object val(int i) { Outcome o = (Outcome) got.get(i); return o.failed ? o.error : o.value; }

    CallbackDispatcher disp() { return new CallbackDispatcher(Runnable::run, new SaveCallback(new File("/c/IMG_1.jpg"), got::add)); }

    /**
     * done picks an already completed future or one that never completes; the request id is 7.
     */
    CaptureTask task(boolean done) {
        return new CaptureTask(7, new CaptureCallbacks(disp(), done ? CompletableFuture.completedFuture(1) : new CompletableFuture<>()));
    }

    @Test public void constructorKeepsTargetAndArgument() {
        DispatchTask t = new DispatchTask(4, "r", null);
        assertEquals("r", t.target); assertNull(t.argument);
    }

    @Test public void deliversToObserversAndListeners() {
        Object a = new media.StateSnapshot(), b = new StateValue(), c = new UseCaseEvent();
        // Kinds 2 and 5 hand the target to the observer argument. Kind 6 is reversed: the listener
        // is the target and the event is the argument.
        run(2, a, (ValueObserver) got::add); run(5, b, (ValueObserver) got::add); run(6, (UseCaseListener) got::add, c);
        assertEquals(List.of(a, b, c), got);
    }

    @Test public void shutsDownCameraRuntime() throws Exception {
        AvailabilityTracker tr = new AvailabilityTracker(); tr.count = 2; tr.entries.add(1);
        PresenceSource src = new PresenceSource(); src.collecting.set(true); src.collectJob = JobKt.Job(null);
        // The completion handler records "cancel" when the collect job is cancelled.
        src.collectJob.invokeOnCompletion(e -> { got.add("cancel"); return kotlin.Unit.INSTANCE; });
        CameraGraphHolder gh = new CameraGraphHolder(new GraphConfig(() -> (graph.GraphSession) () -> got.add("close")));
                ExecutorService es = Executors.newSingleThreadExecutor();
        HandlerThread ht = new HandlerThread("t"); ht.start();
        CameraRuntime rt = new CameraRuntime(new PresenceMonitor(tr, src, LazyKt.lazyOf(gh)), ht, new OrderedExecutor(es));
        ResultSink s = new ResultSink(), s2 = new ResultSink();
        // Kind 3 is run twice on the same runtime and both sinks must complete. join waits up to
        // five seconds for the handler thread to quit.
        run(3, rt, s); run(3, rt, s2); ht.join(5000);
        assertTrue(!tr.active && tr.count == 0 && tr.entries.isEmpty() && src.collectJob == null && gh.closed);
        assertTrue(es.isShutdown() && !ht.isAlive() && s.isDone() && s2.isDone());
        // The collect job is cancelled before the graph session is closed.
        assertEquals(List.of("cancel", "close"), got);
    }

    @Test public void releasesResources() {
        ReleasableResource a = () -> got.add("a");
        // Kind 4 releases the target, then the argument when it is non-null: a, b, then a alone.
        run(4, a, (ReleasableResource) () -> got.add("b")); run(4, a, null);
        assertEquals(List.of("a", "b", "a"), got);
    }

    @Test public void swapsAudioSource() {
        AudioInput in = new AudioInput(null); ObservableSource s1 = new ObservableSource(), s2 = new ObservableSource();
        // Kind 7 moves the input's observer from the old source to the new one.
        in.setSource(s1); run(7, in, s2);
        assertTrue(s1.observers.isEmpty() && s2.observers.containsKey(in));
        // Once the input is RELEASED the swap is ignored and the source stays s2.
        in.state = InputState.RELEASED; run(7, in, s1);
        assertSame(s2, in.source);
    }

    @Test public void releasesAudioInput() {
        AudioInput in = new AudioInput(new StreamController(Runnable::run, () -> got.add("rel")));
        in.setState(InputState.STARTED); in.setSource(new ObservableSource());
        ResultSink s = new ResultSink(), s2 = new ResultSink(), s3 = new ResultSink();
        // Kind 8 runs twice but the stream controller is released once, and the second sink still
        // completes.
        run(8, in, s); run(8, in, s2);
        assertTrue(in.source == null && in.captureState.stopped.get() && !in.capturing && s.isDone() && s2.isDone());
        assertEquals(List.of("rel"), got); assertEquals(InputState.RELEASED, in.state);
        // An input with no stream controller completes the sink exceptionally instead of throwing.
        run(8, new AudioInput(null), s3);
        assertTrue(s3.isCompletedExceptionally());
    }

    @Test public void publishesAmplitudeAndReportsAudioError() {
        AudioInput in = new AudioInput(null); in.amplitude = 0.42;
        RecorderCallback rc = new RecorderCallback(got::add); InputException e = new InputException("mic lost");
        // Kind 9 copies the amplitude into the callback's stats. Kind 10 forwards only the
        // InputException; the IllegalStateException does not reach got.
        run(9, in, rc); run(10, rc, e); run(10, rc, new IllegalStateException());
        assertEquals(0.42, rc.stats.amplitude, 0); assertEquals(List.of(e), got);
    }

    @Test public void refreshesAndLoadsPlaylists() {
        Uri u = Uri.parse("https://h/a.m3u8"), u2 = Uri.parse("https://h/b.m3u8");
        PlaylistBundle b = new PlaylistBundle(u); PlaylistTracker pt = new PlaylistTracker(); pt.state.bundles.put(u, b);
        TrackerRef r = new TrackerRef(); r.owner = pt;
        // Kind 11 resolves the tracker through the ref and loads the bundle registered for the
        // url.
        run(11, new PlaylistRefresher(r), new PlaylistUrl(u)); assertEquals(u, b.loadedFrom);
        // Kind 12 loads a pending bundle from the given url and clears its pending flag.
        b.loadPending = true; run(12, b, u2);
        assertFalse(b.loadPending); assertEquals(u2, b.loadedFrom);
    }

    @Test public void dropsPendingEntries() {
        Object be = new BufferEntry(), rs = new ResultSink(); Subscriber sub = got::add;
        ObservableSource os = new ObservableSource(); RequestQueue q = new RequestQueue(); CaptureCallbacks cb = task(true).callbacks;
        enc.pendingBuffers.add(be); enc.pendingSinks.add(rs); os.observers.put(sub, 1); q.pending.add(cb);
        // Kinds 13, 15, 17 and 27 each remove the argument from the target's pending collection; a
        // null subscriber for kind 17 throws.
        run(13, enc, be); run(15, enc, rs); run(17, os, sub); run(27, q, cb);
        assertTrue(enc.pendingBuffers.isEmpty() && enc.pendingSinks.isEmpty() && os.observers.isEmpty() && q.pending.isEmpty());
        assertThrows(NullPointerException.class, () -> run(17, os, null));
    }

    @Test public void postsCodecCallbackAction() {
        run(14, (Executor) Runnable::run, cc); assertTrue(cc.reset);
        // With a null callback the task throws before posting, so the executor that would append
        // to got is never called.
        assertThrows(NullPointerException.class, () -> run(14, (Executor) got::add, null)); assertTrue(got.isEmpty());
    }

    @Test public void notifiesSubscribers() {
        ChangeEvent e = new ChangeEvent(); Subscriber s = got::add;
        // Kind 16 takes a map entry and notifies its key, while kind 18 notifies the subscriber
        // directly.
        run(16, Map.entry(s, 1), e); run(18, s, e);
        assertEquals(List.of(e, e), got);
    }

    @Test public void routesCodecError() throws Exception {
        // CodecException has no public constructor, so it is built reflectively.
        var c = MediaCodec.CodecException.class.getDeclaredConstructor(int.class, int.class, String.class);
        c.setAccessible(true); Object ex = c.newInstance(-12, 0, "Error 0xfffffff4");
        // Kind 19 leaves the state CONFIGURED here; only an encoder that is STOPPING moves to
        // ERROR.
        run(19, cc, ex); assertEquals(EncoderState.CONFIGURED, enc.state);
        enc.state = EncoderState.STOPPING; run(19, cc, ex); assertEquals(EncoderState.ERROR, enc.state);
    }

    @Test public void forwardsOutputFormatAndEncodedData() {
        MediaFormat f = new MediaFormat(); EncodedData d = new EncodedData();
        enc.state = EncoderState.PAUSED; enc.callback = ecb; enc.callbackExecutor = Runnable::run;
        run(20, cc, f); run(22, ecb, d);
        // A rejecting executor is tolerated: run does not throw and nothing is recorded.
        enc.callbackExecutor = r -> { throw new RejectedExecutionException(); }; run(20, cc, f);
        // With reset set, the format is no longer forwarded, so got holds only the first format
        // and the data.
        cc.reset = true; enc.callbackExecutor = Runnable::run; run(20, cc, f);
        assertEquals(List.of(f, d), got);
    }

    @Test public void deliversPostview() {
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); CaptureTask t = task(false);
        // Kind 23 delivers the postview bitmap once; after abort the second call delivers nothing.
        run(23, t, b); t.callbacks.aborted = true; run(23, t, b);
        assertEquals(1, got.size()); assertSame(b, val(0));
    }

    @Test public void deliversInMemoryImage() {
        ImageFrame img = () -> { }; CaptureTask t = task(true);
        // Kind 24 marks the callbacks done. With a future that has not completed it throws
        // IllegalStateException.
        run(24, t, img); assertTrue(t.callbacks.done); assertSame(img, val(0));
        assertThrows(IllegalStateException.class, () -> run(24, task(false), img));
    }

    @Test public void deliversSavedFile() {
        // Kind 25 on the task and kind 30 on its dispatcher both deliver the absolute path of the
        // save callback's file.
        CaptureTask t = task(true); run(25, t, new SaveResult()); run(30, t.callbacks.dispatcher, new SaveResult());
        assertEquals(new File("/c/IMG_1.jpg").getAbsolutePath(), val(1)); assertEquals(val(0), val(1));
        // Kind 29 with a null argument throws NullPointerException.
        assertThrows(NullPointerException.class, () -> run(29, t.callbacks.dispatcher, null));
    }

    @Test public void reportsCaptureFailures() {
        CaptureException e = new CaptureException("x"); CaptureTask t = task(true);
        // Kind 26 delivers the exception as a failed outcome and marks the callbacks done.
        run(26, t, e); assertSame(e, val(0)); assertTrue(t.callbacks.done);
        assertEquals("One and only one callback is allowed.",
                assertThrows(IllegalStateException.class, () -> run(28, new CallbackDispatcher(Runnable::run, null), e)).getMessage());
    }

    @Test public void branchFailuresReachRunner() {
        CaptureTask t = task(true); t.callbacks.aborted = true; IOException busy = new IOException("busy");
        // For an aborted task, an exception thrown by the image escapes run unchanged.
        assertSame(busy, assertThrows(IOException.class, () -> run(24, t, (ImageFrame) () -> { throw busy; })));
    }
}

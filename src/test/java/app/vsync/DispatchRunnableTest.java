/*
 * Robolectric tests for DispatchRunnable, a Runnable built from a kind and a target (or the
 * reverse order, or null and a message) whose run performs one kind-specific action. run builds
 * and runs one, idle advances the main looper a second so posted work and frame callbacks execute,
 * and task wraps a Runnable in a QueuedTask. Tests check counters in n, events in got, target
 * fields, or logs.
 */
package app.vsync;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.view.Choreographer;
import e1.TrackState;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import l1.Listener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import t2.*;
import t9.TaskQueue;
import u9.QueuedTask;
import v.*;
import w.CallbackHolder;
import x0.*;
import x2.*;
import xa.Flag;
import y0.*;
import y2.*;
import yb.Failure;
import z2.*;
import z9.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    int n;
    List<Object> got = new ArrayList<>();
    /**
     * Records each event as its id followed by the event's class.
     */
    Waiter.Listener rec = (id, e) -> { got.add(id); got.add(e.getClass()); };

    static void run(int kind, Object target) { new DispatchRunnable(kind, target).run(); }

    static void idle() { shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); }

    static QueuedTask task(Runnable r) { QueuedTask t = new QueuedTask(); t.runnable = r; return t; }

    @Test public void decrementsCounter() { Counter c = new Counter(); c.count = 5; run(0, c); assertEquals(4, c.count); }

    @Test public void asksForNextVsync() {
        VsyncRequest r = new VsyncRequest(); r.choreographer = Choreographer.getInstance();
        run(1, r); idle(); assertTrue(r.vsyncTimeNs > 0);
    }

    /**
     * Kind 2 runs tasks oldest first and stops once q.active is set, leaving the failing task
     * queued. With active cleared, the failure propagates and the task is still queued afterwards.
     */
    @Test public void drainsTaskQueueOldestFirst() {
        TaskQueue q = new TaskQueue();
        QueuedTask bad = task(() -> { throw new IllegalStateException(); });
        q.pending.addAll(List.of(task(() -> got.add("A")), task(() -> q.active = got.add("B")), bad));
        run(2, q); assertEquals(List.of("A", "B"), got); assertEquals(List.of(bad), q.pending);
        q.active = null; assertThrows(IllegalStateException.class, () -> run(2, q)); assertEquals(List.of(bad), q.pending);
    }

    @Test public void closesStreamAndResource() {
        VarFreezeCacheConsumer c = new VarFreezeCacheConsumer(); c.stream = () -> n++; run(4, c);
        Handle h = new Handle(); h.resource = () -> n++; run(5, h); assertEquals(2, n);
    }

    /**
     * b's task spins for 200 ms without checking interrupts, so b can be terminated right after
     * the run only if kind 7 waits for it.
     */
    @Test public void stopsExecutors() {
        ExecutorService a = Executors.newSingleThreadExecutor(), b = Executors.newSingleThreadExecutor();
        b.execute(() -> { for (long t = System.nanoTime(); System.nanoTime() - t < 200_000_000L; ) { } });
        run(6, new ArrayList<>(List.of(a))); run(7, b); assertTrue(a.isTerminated() && b.isTerminated());
    }

    /**
     * Nothing happens until c.owner is c itself. Then only the entry whose key is in c.keys is
     * released and the pending work runs once. A null keys set then releases e2 too.
     */
    @Test public void releasesCacheEntries() {
        Cache c = new Cache(); c.store = new Store(); Key k = new Key(); Entry e1 = new Entry(), e2 = new Entry();
        c.store.entries.put(k, e1); c.store.entries.put(new Key(), e2); c.keys = Set.of(k, new Key());
        run(8, c); assertFalse(e1.released);
        c.owner = c; c.pendingWork.add(() -> n++); run(8, c); assertTrue(e1.released && !e2.released && n == 1);
        c.keys = null; run(8, c); assertTrue(e2.released);
    }

    /**
     * The new session id arrives through the wrapper's handler, so the listener sees it only after
     * the looper runs, and the track stores the same id.
     */
    @Test public void givesAudioTrackNewSessionId() {
        AudioRenderer a = new AudioRenderer(); a.context = RuntimeEnvironment.getApplication();
        a.track = new TrackState(); a.track.listener = id -> n = id;
        Wrapper w = new Wrapper(); w.handler = new Handler(getMainLooper()); a.track.wrapper = w;
        run(9, a); assertEquals(0, n); idle(); assertTrue(n > 0); assertEquals(n, (int) a.track.sessionId);
    }

    /**
     * The player-level runnable reports event 1034. The first kind-16 run reports 1028, and the
     * second reports nothing.
     */
    @Test public void reportsPlayerEvents() {
        ExoPlayerImpl p = new ExoPlayerImpl(); AnalyticsCollector a = p.analyticsCollector; a.listeners.listeners.add(rec);
        new DispatchRunnable(p, 7).run(); run(16, a); run(16, a);
        assertEquals(List.of(1034, ListenerEvent.class, 1028, Event.class), got);
    }

    /**
     * processed is set even when the target throws. The PlaybackException comes back wrapped in a
     * RuntimeException, with one log entry.
     */
    @Test public void deliversPlayerMessage() {
        PlayerMessage m = new PlayerMessage(); m.type = 7; m.payload = "x"; m.target = (t, p) -> got.add(t + "" + p);
        new DispatchRunnable(null, m).run(); assertEquals(List.of("7x"), got); assertTrue(m.processed);
        PlaybackException e = new PlaybackException(); m.target = (t, p) -> { throw e; }; m.processed = false;
        assertSame(e, assertThrows(RuntimeException.class, () -> new DispatchRunnable(null, m).run()).getCause());
        assertTrue(m.processed); assertEquals(1, ShadowLog.getLogsForTag("ExoPlayerImplInternal").size());
    }

    /**
     * request runs only when requested is true, and only once, even though requested is set again
     * before the third run.
     */
    @Test public void appliesPendingRequestOnce() {
        Flag f = new Flag(); f.request = () -> n++; run(12, f); assertEquals(0, n);
        f.requested = true; run(12, f); f.requested = true; run(12, f); assertEquals(1, n);
    }

    /**
     * Across the two runs exactly one retry is logged, as #2, and retryCount stays 2. Setup starts
     * only on the run after the looper idles.
     */
    @Test public void retriesVideoSetup() {
        RecorderSession s = new RecorderSession(); s.retryCount = 2; s.worker = new Worker();
        s.worker.handler = new Handler(getMainLooper()); v2.Holder h = new v2.Holder(); h.value = s;
        run(13, h); assertFalse(s.started); idle(); run(13, h); assertTrue(s.started); assertEquals(2, s.retryCount);
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("Recorder");
        assertEquals(1, log.size()); assertEquals("Retry setupVideo #2", log.get(0).msg);
    }

    /**
     * Kinds 14 and 21 each call their target once, and kind 15 calls the held listener with null,
     * adding 1, so n totals 3.
     */
    @Test public void releasesCompletesAndStops() {
        run(14, (Releasable) () -> n++); run(21, (Stopper) () -> n++);
        CallbackHolder h = new CallbackHolder(); h.callback = (Listener) v -> n += v == null ? 1 : 9; run(15, h);
        assertEquals(3, n);
    }

    /**
     * Kind 18 notifies the waiter's listeners with id -1 and a Failure event.
     */
    @Test public void signalsFailureToWaiter() { Waiter w = new Waiter(); w.listeners.add(rec); run(18, w); assertEquals(List.of(-1, Failure.class), got); }

    /**
     * Kind 19 flags the host for refresh only when idleMillis reaches 300000 (299999 is not
     * enough), then resets idleMillis to 0.
     */
    @Test public void idleRefreshCheck() {
        Monitor m = new Monitor(); Host h = new Host(); m.callback = new DispatchRunnable(0, h);
        m.idleMillis = 299999; run(19, m); assertFalse(h.needsRefresh);
        m.idleMillis = 300000; run(19, m); assertTrue(h.needsRefresh); assertEquals(0, m.idleMillis);
    }

    @Test public void deactivatesSink() { Sink s = new Sink(); s.active = true; run(22, s); assertFalse(s.active); }
}

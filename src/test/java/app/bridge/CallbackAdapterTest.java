/*
 * Robolectric tests for CallbackAdapter, which is built from an integer kind and a target; each
 * callback it receives acts on that target according to the kind and the target's type. Each test
 * builds a target, drives one callback through ca, and checks what was left behind. got collects
 * delivered values, m collects sample bytes, and c is handed to the o calls and then polled with
 * isDone, getNow or join. Log messages are read back through ShadowLog.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.location.Location;
import android.view.OrientationEventListener;
import android.widget.*;
import com.google.android.gms.tasks.Tasks;
import kotlinx.coroutines.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * Values delivered by the callbacks, in arrival order, compared against expected lists.
     */
    final List<Object> got = new ArrayList<>();
    /**
     * Reply recorder: b stores the delivered value and d stores only the error code, so error
     * assertions see just the code string.
     */
    final na.p_2 res = new na.p_2() {
        public void b(Object o) { got.add(o); }
        public void c() { }
        public void d(String c, String m, Object d) { got.add(c); }
    };
    final b0.m1_2 img = new b0.m1_2() { };
    final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    final l1.i_2 c = new l1.i_2();
    final Map m = new HashMap();
    static final byte[] IN = {4, 1, 9, 8};

    static CallbackAdapter ca(int k, Object t) { return new CallbackAdapter(k, t); }

    static String log(String tag) { return ShadowLog.getLogsForTag(tag).get(0).msg; }

    /**
     * Runs dispatchSample with key 5 and the IN bytes through a kind-k adapter and returns what
     * landed in m under 5L. Kind 7 gets target h and other kinds get e; both share m as their
     * output map.
     */
    byte[] sample(int k) {
        c5.e0_2 e = new c5.e0_2();
        p4.h_2 h = new p4.h_2();
        e.c = h.L = m;
        ca(k, k == 7 ? h : e).dispatchSample(5, new t2.t_2(IN));
        return (byte[]) m.get(5L);
    }

    /**
     * With t.f set to 1, onSuccess(null) makes that 1 reach the consumer, so got becomes [1].
     */
    @Test public void locationTrackerReruns() {
        d6.g_2 t = new d6.g_2(got::add);
        t.f = 1; ca(8, t).onSuccess(null);
        assertEquals(List.of(1), got);
    }

    @Test public void lastKnownLocationGoesToProvider() {
        Location l = new Location("gps"); ca(2, new b6.f_2(res)).onSuccess(l);
        assertEquals(List.of(l), got);
    }

    /**
     * Each accept appends an entry to o.c, but only some reach o.e. The first (d 2000000 against j
     * 1000000) and the third (j lowered to Long.MIN_VALUE + 1) are forwarded. The second, with d
     * 500000 below j, is not.
     */
    @Test public void cueSamplesQueuedAndForwardedFromThreshold() {
        s4.h_2 o = new s4.h_2();
        s4.a_2 cue = new s4.a_2();
        cue.b = 7; cue.c = List.of("hi"); cue.d = 2000000; o.j = 1000000;
        ca(28, o).accept(cue); cue.d = 500000;
        ca(28, o).accept(cue); o.j = -9223372036854775807L;
        ca(28, o).accept(cue);
        s4.g_2 f = o.c.get(0);
        // The first entry keeps the cue's b, 7, in its field a, and its bytes are "0", a newline,
        // then the cue text.
        assertArrayEquals("0\nhi".getBytes(), f.b);
        assertEquals(List.of(7L, f, o.c.get(2)), List.of(f.a, o.e.get(0), o.e.get(1)));
    }

    @Test public void cuesCollectedIntoBuilder() {
        s4.a_2 q = new s4.a_2();
        g9.h0_2 b = g9.k0_2.i(); ca(0, b).accept(q);
        assertEquals(List.of(q), b.f());
    }

    /**
     * Kind 0 with a function target applies it, so 42 maps to 43.
     */
    @Test public void longMappedThroughFunction() { assertEquals(43L, ca(0, new f1.y_2(v -> v + 1)).apply_2(42L)); }

    /**
     * Kind 0 with a Class array matches views that are instances of a listed class. Button extends
     * TextView, so it matches and ImageView does not. An empty array matches nothing.
     */
    @Test public void viewMatchesListedClass() {
        ab.b_2 p = ca(0, new Class[] {TextView.class});
        assertTrue(p.b(new Button(app)) && !p.b(new ImageView(app)));
        assertFalse(ca(0, new Class[0]).b(new Button(app)));
    }

    /**
     * The entry at index 2 carries the first argument 1, g, its own index 2, the owner o, and the
     * array's value at that index, 0.
     */
    @Test public void trackEntryPerPosition() {
        q3.k_2 o = new q3.k_2();
        q2.t0_2 g = new q2.t0_2(); g.a = 3;
        q3.h_2 e = (q3.h_2) ca(0, o).c(1, g, new int[] {4, 4, 0}).get(2);
        assertEquals(List.of(1, g, 2, o, 0), List.of(e.a, e.b, e.c, e.d, e.e));
    }

    /**
     * Kinds 5 and 7 store the single byte 9 from IN, while kind 6 stores all four input bytes.
     */
    @Test public void captionSampleKind5() { assertArrayEquals(new byte[] {9}, sample(5)); }

    @Test public void captionSampleKind6() { assertArrayEquals(IN, sample(6)); }

    @Test public void captionSampleOtherKinds() { assertArrayEquals(new byte[] {9}, sample(7)); }

    /**
     * The first run finds w.d null and logs "pendingListener is null". The second runs w.d, so got
     * gets 1, and w.a ends at 2 after both runs.
     */
    @Test public void screenFlashStepApplied() {
        n0.h_2 w = new n0.h_2();
        ca(22, w).runPending(); w.d = () -> got.add(1);
        ca(22, w).runPending();
        assertEquals(List.of(2, 1, "apply: pendingListener is null!"), List.of(w.a, got.get(0), log("ScreenFlashWrapper")));
    }

    /**
     * Kind 1 with a deferred target completes it with Unit.
     */
    @Test public void waiterResumed() {
        CompletableDeferred<Object> r = CompletableDeferredKt.CompletableDeferred((Job) null); ca(1, r).runPending();
        assertSame(kotlin.Unit.INSTANCE, r.getCompleted());
    }

    /**
     * With e 48000 and j 1000000, input 2000000 gives 2000000 × 48000 / 1000000 = 96000. A huge
     * input is clamped to 999999, one below j, and a negative input to 0.
     */
    @Test public void positionToClampedIndex() {
        v3.t_2 s = new v3.t_2(); s.e = 48000; s.j = 1000000;
        v3.h_2 h = ca(0, s);
        assertEquals(List.of(96000L, 999999L, 0L), List.of(h.i(2000000), h.i(30000000000L), h.i(-1000000)));
    }

    /**
     * Kind 4 stores the supplied image in r.m and counts it in r.n, so one call gives n = 1.
     */
    @Test public void imageAvailableCountedAndForwarded() {
        b0.r1_2 r = new b0.r1_2(); ca(4, r).f(() -> img);
        assertEquals(List.of(1, img), List.of(r.n, r.m));
    }

    /**
     * The first image is forwarded as is. The throwing supplier adds an entry with request ID 7,
     * code 2 and the exception as cause. After n.l is set again, the first null image adds an
     * entry with no cause and the second adds nothing, leaving three entries.
     */
    @Test public void captureNodeImageArrival() {
        g.b_2 n = new g.b_2();
        g0.o_2 q = new g0.o_2(); q.a = 7; n.l = q;
        ca(16, n).f(() -> img); ca(16, n).f(() -> { throw new IllegalStateException(); });
        n.l = q; ca(16, n).f(() -> null); ca(16, n).f(() -> null);
        g0.e e = (g0.e) n.m.get(1);
        assertEquals(List.of(img, 7, 2, 3, IllegalStateException.class),
                List.of(n.m.get(0), e.a, e.b.a, n.m.size(), e.b.getCause().getClass()));
        assertNull(((g0.e) n.m.get(2)).b.getCause());
        assertEquals("OnImageAvailableListener: mCurrentRequest ID = 7, image.isNull = false", log("CaptureNode"));
    }

    /**
     * Only the real image reaches the pipeline. A null image forwards nothing, and a throwing
     * supplier only logs under CXCP.
     */
    @Test public void imagesFedToPipeline() {
        ImagePipeline v = new ImagePipeline(); v.c = got::add;
        ca(1, v).f(() -> img); ca(1, v).f(() -> null); ca(1, v).f(() -> { throw new IllegalStateException(); });
        assertEquals(List.of(img, "Failed to acquire latest image"), List.of(got.remove(0), log("CXCP")));
        assertTrue(got.isEmpty());
    }

    @Test public void jobAsFuture() {
        CompletableDeferred<Object> j = CompletableDeferredKt.CompletableDeferred((Job) null);
        // o returns a tag string naming the future.
        assertEquals("Job.asListenableFuture", ca(0, j).o(c));
        // getNow uses c itself as the default, so a null result proves c completed with null
        // rather than with j's 5.
        j.complete(5); assertNull(c.getNow(c));
    }

    /**
     * Shutdown runs x.n, sets l.d to -1 and clears l.c. Because l.c is a live view of m's values,
     * m ends empty. It also moves both entries of p.b into p.c.
     */
    @Test public void cameraXShutdown() {
        h0.r0_2 p = new h0.r0_2();
        l1.i_2 r0 = new l1.i_2(), r1 = new l1.i_2();
        p.b.put(0, () -> r0); p.b.put(1, () -> r1);
        b0.z_2 x = new b0.z_2();
        x.a = p; x.d = Runnable::run; x.n = () -> got.add("f");
        b0.b2_2 l = new b0.b2_2();
        m.put(1, 1); l.c = m.values();
        l.b = new OrientationEventListener(app) { public void onOrientationChanged(int o) { } };
        x.o = new b0.z_2.Once(() -> l); x.o.getValue();
        assertEquals("CameraX shutdownInternal", ca(3, x).o(c));
        assertEquals(List.of("f", -1, 0, 2, 0), List.of(got.get(0), l.d, m.size(), p.c.size(), p.b.size()));
        // c completes only once both r0 and r1 are settled, and p.c empties with it.
        r0.a(null); assertFalse(c.isDone());
        r1.a(null); assertTrue(c.isDone() && p.c.isEmpty());
        // A second shutdown of the same x yields a future that is already done.
        assertTrue(((l1.i_2) platform.compat.pb_2.a(ca(3, x))).isDone());
    }

    /**
     * Kind 13 hands the completer c to the AtomicReference and returns the tag.
     */
    @Test public void releaseCompleterCaptured() {
        AtomicReference<Object> a = new AtomicReference<>();
        assertEquals("mReleasedFuture", ca(13, a).o(c));
        assertSame(c, a.get());
    }

    /**
     * Kind 17 stores c in the repository's field e.
     */
    @Test public void deinitCompleterStored() {
        h0.r0_2 r = new h0.r0_2();
        assertEquals("CameraRepository-deinit", ca(17, r).o(c));
        assertSame(c, r.e);
    }

    /**
     * The tag starts with the target's own toString followed by " [fetch@", and c completes with
     * the supplier's value.
     */
    @Test public void asynchronousFetch() {
        a0.i_2 s = new a0.i_2(() -> "v");
        assertTrue(((String) ca(1, s).o(c)).startsWith(s + " [fetch@"));
        assertEquals("v", c.join());
    }

    /**
     * A result whose l or m flag is true reports true, and null settings report false. A failed
     * task reports the error code locationServicesDisabled.
     */
    @Test public void locationServicesCheck() {
        d6.b_2 q = new d6.b_2();
        a9.e r = new a9.e();
        q.a = res; r.a = new a9.e.Settings(); r.a.m = new a9.g_2(); r.a.m.l = true;
        ca(0, q).onComplete(Tasks.forResult(r)); r.a.m.l = false; r.a.m.m = true;
        ca(0, q).onComplete(Tasks.forResult(r)); r.a.m = null;
        ca(0, q).onComplete(Tasks.forResult(r)); ca(0, q).onComplete(Tasks.forException(new Exception()));
        assertEquals(List.of(true, true, false, "locationServicesDisabled"), got);
    }

    /**
     * A failure reports an error code to the reply and logs a message under Geolocator.
     */
    @Test public void lastLocationFailure() {
        ca(0, new b6.f_2(res)).onFailure(null); got.add(log("Geolocator"));
        assertEquals(List.of("errorWhileAcquiringPosition", "Error trying to get last the last known GPS location"), got);
    }

    /**
     * The nested adapter reports handled: true as true, and reports both null and a reply without
     * handled as false. The first KeyEventChannel log entry is an unpack failure.
     */
    @Test public void keyEventReply() throws Exception {
        oa.c_2 z = ca(0, ca(0, new da.d0_2(got::add)));
        z.z(new JSONObject("{\"handled\":true}")); z.z(null); z.z(new JSONObject("{\"x\":1}"));
        assertEquals(List.of(true, false, false), got);
        assertTrue(log("KeyEventChannel").startsWith("Unable to unpack JSON message: "));
    }
}

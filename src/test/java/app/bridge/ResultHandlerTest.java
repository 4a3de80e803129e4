/*
 * Robolectric tests for ResultHandler, built either from a kind, a target and a second object, or
 * from a completer and a deferred. invoke(arg) acts on those objects according to the kind. The
 * argument is a completion cause or a value: null means success, a CancellationException means
 * cancellation, and any other throwable means failure. Each test checks the state left behind.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.os.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {
    final List<Object> got = new ArrayList<>();
    final IOException x = new IOException("disk");
    final CompletableDeferred<Object> d = deferred(), a = deferred(), b = deferred(), c = deferred();

    static CompletableDeferred<Object> deferred() { return CompletableDeferredKt.CompletableDeferred((Job) null); }

    static Object run(int k, Object t, Object c, Object arg) { return new ResultHandler(k, t, c).invoke(arg); }

    /**
     * Reads one outcome from each future: the first's value, whether the second was cancelled, and
     * the third's failure cause.
     */
    static List<Object> outcomes(CompletableFuture... f) {
        return List.of(f[0].join(), f[1].isCancelled(), f[2].handle((v, t) -> t).join());
    }

    /**
     * The same three readings, taken from deferreds.
     */
    static List<Object> outcomes(CompletableDeferred<?>... f) {
        return List.of(f[0].getCompleted(), f[1].getCompletionExceptionOrNull() instanceof CancellationException, f[2].getCompletionExceptionOrNull());
    }

    /**
     * Completing from d copies its value 5 on a null cause, cancels on a CancellationException and
     * fails with x otherwise. The handler itself returns Unit.
     */
    @Test public void deferredOutcomeGoesToCompleter() {
        l1.i_2 p = new l1.i_2(), q = new l1.i_2(), r = new l1.i_2();
        d.complete(5); assertSame(Unit.INSTANCE, new ResultHandler(p, d).invoke(null));
        new ResultHandler(q, d).invoke(new CancellationException()); new ResultHandler(r, d).invoke(x);
        assertEquals(List.of(5, true, x), outcomes(p, q, r));
    }

    @Test public void deferredOutcomeGoesToDeferred() {
        d.complete(5); run(0, d, a, null); run(0, d, b, new CancellationException()); run(0, d, c, x);
        assertEquals(List.of(5, true, x), outcomes(a, b, c));
    }

    @Test public void entryRemovedFromOwner() {
        n.g_2 o = new n.g_2(); n.f_2 e = new n.f_2();
        o.b.a.add(e); assertSame(Unit.INSTANCE, run(2, o, e, null));
        assertTrue(o.b.a.isEmpty());
    }

    /**
     * Kind 3 looks the key up in m and builds f from i and the found pair's two strings. An
     * unknown key throws IllegalStateException.
     */
    @Test public void configLookup() {
        b0.q2_2 k = new b0.q2_2(); h0.g0_2 i = new h0.g0_2();
        HashMap<Object, Object> m = new HashMap<>(Map.of(k, new n0.e("x", "y")));
        h0.d3_2 f = (h0.d3_2) run(3, m, i, k);
        assertEquals(List.of(i, "x", "y"), List.of(f.a, f.b, f.c));
        assertThrows(IllegalStateException.class, () -> run(3, m, i, new b0.q2_2()));
    }

    /**
     * Kind 4 completes each listed waiter with Unit on a null cause, or fails it with the cause,
     * and removes it from o.f.
     */
    @Test public void waitersReleased() {
        r.a2_2 o = new r.a2_2(); o.f.addAll(List.of(a, b)); run(4, List.of(a), o, null); run(4, List.of(b), o, x);
        assertEquals(List.of(Unit.INSTANCE, x, List.of()), List.of(a.getCompleted(), b.getCompletionExceptionOrNull(), o.f));
    }

    @Test public void jobRemovedFromOwner() {
        r.i3_2 o = new r.i3_2(); o.w.addAll(List.of(a, got)); assertSame(Unit.INSTANCE, run(5, o, a, null));
        assertEquals(List.of(got), o.w);
    }

    /**
     * invoke receives a kotlin Result boxed through its box-impl method. Success leaves p.m false.
     * Failure sets p.m, clears p.l, and reports "Share failed" with the exception's message and
     * the exception.
     */
    @Test public void shareOutcome() throws Exception {
        y9.b_2 p = new y9.b_2();
        v2.v_2 o = new v2.v_2(); p.l = o; o.n = p;
        na.p_2 res = new na.p_2() {
            public void b(Object v) { got.add(v); }
            public void c() { }
            public void d(String c, String m, Object d) { got.addAll(List.of(c, m, d)); }
        };
        java.lang.reflect.Method box = Result.class.getMethod("box-impl", Object.class);
        run(6, o, res, box.invoke(null, "ok")); assertFalse(p.m.get());
        run(6, o, res, box.invoke(null, new Result.Failure(x)));
        assertTrue(p.m.get() && p.l == null);
        assertEquals(List.of("Share failed", "disk", x), got);
    }

    /**
     * The first run passes 1, and once o.q points to o itself the second run passes 2.
     */
    @Test public void valuePassedOn() {
        z9.q_2 o = new z9.q_2();
        run(7, (kotlin.jvm.functions.Function1<Object, Object>) got::add, o, 1); o.q = o;
        run(7, (kotlin.jvm.functions.Function1<Object, Object>) got::add, o, 1);
        assertEquals(List.of(1, 2), got);
    }

    /**
     * Kind 8 removes the posted task from o's handler, so idling the main looper runs nothing.
     */
    @Test public void postedTaskCancelled() {
        zb.d_2 o = new zb.d_2(); o.n = new Handler(Looper.getMainLooper());
        y2.h_2 t = new y2.h_2() { public void run() { got.add(1); } };
        o.n.post(t); run(8, o, t, null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(got.isEmpty());
    }
}

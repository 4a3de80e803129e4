/*
 * Implements Function1 so that Kotlin code can call invoke, with kind selecting one of several
 * completion callbacks and target and context holding the two objects each one uses. Several kinds
 * take a Throwable that is null on success and pass the outcome on to another deferred, a
 * completer or a list of waiters. Others remove finished items from collections under their
 * owner's lock, look up a configuration or adjust a value before handing it on. Every kind returns
 * Unit.INSTANCE except kind 3, which returns the built config or null.
 */
package app.bridge;

import b0.q2_2;

import h0.d3_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import r.a2_2;
import r.i3_2;

public final class ResultHandler implements Function1<Object, Object> {

    // selects which of the merged callbacks this instance performs
    public final int    kind;
    public final Object target;
    public final Object context;

    /**
     * Fixes kind at 1, storing the completer as context and the deferred as target. The other
     * constructor accepts any kind.
     */
    public ResultHandler(l1.i_2 completer, Deferred deferred) {
        this.kind    = 1;
        this.context = completer;
        this.target  = deferred;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0x0: {
                Deferred deferred = (Deferred) target;
                CompletableDeferred job = (CompletableDeferred) context;
                Throwable error = (Throwable) o;
                if (error != null) {
                    // Cancellation cancels job instead of failing it, so job ends cancelled rather
                    // than completed with an exception.
                    if (error instanceof CancellationException) {
                        job.cancel((CancellationException) error);
                    } else {
                        job.completeExceptionally(error);
                    }
                } else {
                    // deferred.getCompleted() is read only when no error was given.
                    job.complete(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 0x1: {
                l1.i_2 completer = (l1.i_2) context;
                Deferred deferred = (Deferred) target;
                Throwable error = (Throwable) o;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        // Cancellation calls b(), any other error goes to c(error), and success
                        // passes the deferred's value to a. getCompleted requires that the
                        // deferred has already finished.
                        completer.b();
                    } else {
                        completer.c(error);
                    }
                } else {
                    completer.a(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 0x2: {
                n.g_2 owner = (n.g_2) target;
                n.f_2 entry = (n.f_2) context;
                owner.b.c(entry);
                return Unit.INSTANCE;
            }
            case 0x3: {
                HashMap configs = (HashMap) target;
                h0.g0_2 info = (h0.g0_2) context;
                q2_2 key = (q2_2) o;
                Object found = configs.get(key);
                d3_2 config;
                // A found entry supplies its a and b fields to key.q. A missing key calls s1.a_2.j
                // with the message, and if that returns, invoke gives null.
                if (found != null) {
                    n0.e pair = (n0.e) found;
                    config = key.q(info, pair.a, pair.b);
                } else {
                    s1.a_2.j("Required value was null.");
                    config = null;
                }
                return config;
            }
            case 0x4: {
                List waiters = (List) target;
                a2_2 owner = (a2_2) context;
                Throwable error = (Throwable) o;
                if (error != null) {
                    // All waiters get the same outcome: the error when one is given, otherwise
                    // Unit.
                    Iterator iterator = waiters.iterator();
                    while (iterator.hasNext()) {
                        ((CompletableDeferred) iterator.next()).completeExceptionally(error);
                    }
                } else {
                    Iterator iterator = waiters.iterator();
                    while (iterator.hasNext()) {
                        ((CompletableDeferred) iterator.next()).complete(Unit.INSTANCE);
                    }
                }
                // The waiters are removed from owner.f under lock d only after all of them have
                // been completed.
                synchronized (owner.d) {
                    owner.f.removeAll(waiters);
                }
                return Unit.INSTANCE;
            }
            case 0x5: {
                i3_2 owner = (i3_2) target;
                Job job = (Job) context;
                synchronized (owner.k) {
                    owner.w.remove(job);
                }
                return Unit.INSTANCE;
            }
            case 0x6: {
                v2.v_2 owner = (v2.v_2) target;
                na.p_2 result = (na.p_2) context;
                // The Result is unboxed reflectively, and a reflection failure is rethrown as
                // IllegalStateException. Only a failure changes state: m is set true, l is cleared
                // and the error goes out as "Share failed" with its message; success does nothing
                // here.
                Object value; try { value = Result.class.getMethod("unbox-impl").invoke(o); } catch (ReflectiveOperationException ex) { throw new IllegalStateException(ex); }
                Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
                if (error != null) {
                    y9.b_2 plugin = (y9.b_2) owner.n;
                    plugin.m.set(true);
                    plugin.l = null;
                    result.d("Share failed", error.getMessage(), error);
                }
                return Unit.INSTANCE;
            }
            case 0x7: {
                Function1 callback = (Function1) target;
                z9.q_2 owner = (z9.q_2) context;
                Integer value = (Integer) o;
                // Whenever owner.q is non-null, the callback gets 2 instead of the incoming value.
                if (owner.q != null) {
                    value = 2;
                }
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                zb.d_2 dispatcher = (zb.d_2) target;
                y2.h_2 task = (y2.h_2) context;
                // Takes the task out of n's pending callbacks so that it no longer runs from
                // there.
                dispatcher.n.removeCallbacks(task);
                return Unit.INSTANCE;
            }
        }
    }

    public ResultHandler(int kind, Object target, Object context) {
        this.kind    = kind;
        this.target  = target;
        this.context = context;
    }
}

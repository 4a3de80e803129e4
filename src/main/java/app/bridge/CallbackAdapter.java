/*
 * Bundles many unrelated callback interfaces into one class, so a single object can serve as
 * whichever callback the caller needs. The int kind picks the behavior and target holds the object
 * that behavior acts on. Each method casts target to the type its branch expects, so an instance
 * works only for the methods and kinds that match how it was built. The callbacks cover location
 * results, media sample routing, image-reader availability, platform method calls, setting up
 * future completion and key-event replies. The only state is the two final fields set in the
 * constructor.
 */
package app.bridge;

import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import b0.b2_2;
import b0.f1_2;
import b0.m1_2;
import b0.r1_2;

import g9.b1_2;

import h0.o1_2;
import h0.p1_2;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

import mx.orvian.camara.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import platform.compat.nb;
import platform.compat.pb_2;

public final class CallbackAdapter
        implements l1.j_2, v3.h_2, ab.b_2, o1_2, OnCompleteListener<Object>, OnSuccessListener<Object>, OnFailureListener,
                   j.a_2, oa.n_2, oa.c_2, q3.n_2, t2.f_2 {

    // selects which of the merged callbacks this instance performs
    public final int    kind;
    /**
     * Each method and kind casts this to a different type, so a target of the wrong type for the
     * chosen kind fails with ClassCastException when the callback fires, not at construction.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 8 ignores the location argument and passes the tracker's own field f back into its h
     * method. Every other kind forwards the location, possibly null, to the provider's a method.
     */
    @Override public void onSuccess(Object location) {
        switch (kind) {
            case 0x08: {
                d6.g_2 tracker = (d6.g_2) target;
                tracker.h(tracker.f);
                break;
            }
            default: {
                ((b6.f_2) target).a((Location) location);
            }
        }
    }

    @Override public void accept(Object obj) {
        switch (kind) {
            case 0x1c: {
                s4.h_2 output = (s4.h_2) target;
                s4.a_2 cues = (s4.a_2) obj;
                s4.g_2 sample = new s4.g_2(cues.b, j5.c_2.s(cues.c, cues.a));
                output.c.add(sample);
                long threshold = output.j;
                // Every sample is queued in c, and it is also passed to f right away when j is
                // -9223372036854775807 or the cue time d is at or past j. For example, with j =
                // 5000 a cue at d = 4000 is only queued, while d = 6000 is also output.
                if (threshold == -9223372036854775807L || cues.d >= threshold) {
                    output.f(sample);
                }
                break;
            }
            default: {
                ((g9.h0_2) target).b((s4.a_2) obj);
            }
        }
    }

    @Override public Object apply_2(Object obj) {
        return ((f1.y_2) target).o((Long) obj);
    }

    /**
     * Returns true at the first class in the array that view is an instance of. An empty array, or
     * a view matching none of the classes, gives false.
     */
    @Override public boolean b(View view) {
        Class[] arr = (Class[]) target;
        for (Class cls : arr) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one q3.h_2 for each position from 0 to group.a - 1, pairing it with flags[position].
     * flags therefore needs at least group.a entries, or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    @Override public b1_2 c(int index, q2.t0_2 group, int[] flags) {
        q3.k_2 owner = (q3.k_2) target;
        g9.h0_2 builder = g9.k0_2.i();
        for (int position = 0; position < group.a; ++position) {
            builder.b(new q3.h_2(index, group, position, owner, flags[position]));
        }
        return builder.f();
    }

    /**
     * Kinds 5 and 6 both pass the c field of a c5.e0_2, but to f and g respectively. Every other
     * kind passes the L field of a p4.h_2 to f.
     */
    public void dispatchSample(long timeUs, t2.t_2 buffer) {
        switch (kind) {
            case 0x05: {
                v3.b_2.f(timeUs, buffer, ((c5.e0_2) target).c);
                break;
            }
            case 0x06: {
                v3.b_2.g(timeUs, buffer, ((c5.e0_2) target).c);
                break;
            }
            default: {
                v3.b_2.f(timeUs, buffer, ((p4.h_2) target).L);
            }
        }
    }

    public void runPending() {
        switch (kind) {
            case 0x16: {
                n0.h_2 wrapper = (n0.h_2) target;
                // The null check on d only logs; c() still runs in either case, inside the lock on
                // b.
                synchronized (wrapper.b) {
                    if (wrapper.d == null) {
                        x8.z_2.k("ScreenFlashWrapper",
                               "apply: pendingListener is null!");
                    }
                    wrapper.c();
                }
                break;
            }
            default: {
                ((CompletableDeferred) target).complete(Unit.INSTANCE);
            }
        }
    }

    @Override public long i(long position) {
        v3.t_2 seeker = (v3.t_2) target;
        // Scales position by e, divides by 1,000,000 and clamps the result to the range 0 to j -
        // 1. For example, position 2,500,000 with e = 44,100 and j = 100,000 gives 110,250, which
        // is clamped to 99,999.
        return t2.g0_2.k((position * seeker.e) / 1000000L, 0L, seeker.j - 1L);
    }


    @Override public void f(p1_2 reader) {
        switch (kind) {
        case 0x04: {
            r1_2 consumer = (r1_2) target;
            synchronized (consumer.l) {
                // The counter n is raised under lock l before d(reader) runs, so the count already
                // includes this image when d starts.
                ++consumer.n;
            }
            consumer.d(reader);
            break;
        }
        case 0x10: {
            g.b_2 node = (g.b_2) target;
            m1_2 image = null;
            try {
                // acquireLatestImage can throw IllegalStateException; the catch below reports that
                // as a failure for the current request.
                image = reader.acquireLatestImage();
                x8.z_2.a("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = "+ (((g0.o_2) node.l) ==
                                            null ? null : ((g0.o_2) node.l).a) +
                        ", image.isNull = "+ (image == null));
                // A null image is reported as an error for the request id only when a request is
                // current. With no current request, nothing is reported.
                if (image != null) {
                    node.l(image);
                } else {
                    g0.o_2 request = (g0.o_2) node.l;
                    int requestId;
                    if (request != null) {
                        requestId = request.a;
                        f1_2 error;
                        error = new f1_2("Failed to acquire latest image", 2, null);
                        node.n(new g0.e(requestId, error));
                    }
                    return;
                }
                return;
            } catch (IllegalStateException e) {
                g0.o_2 request = (g0.o_2) node.l;
                f1_2 error;
                if (request != null) {
                    error = new f1_2("Failed to acquire latest image", 2, e);
                    node.n(new g0.e(request.a, error));
                }
            }
            break;
        }
        default: {
            // The default kind passes any acquired image to pipeline.c.g and drops a null one. An
            // IllegalStateException is logged only when x8.z_2.f() returns true.
            ImagePipeline pipeline = (ImagePipeline) target;
            try {
                m1_2 image = reader.acquireLatestImage();
                if (image != null) {
                    pipeline.c.g(image);
                }
            } catch (IllegalStateException e) {
                if (x8.z_2.f()) {
                    Log.e("CXCP", "Failed to acquire latest image");
                }
            }
        }
        }
    }

    @Override public void g(na.p_2 result, na.z_2 call) {
        MainActivity mainActivity = (MainActivity) target;
        // Throws NullPointerException at once when call is null.
        call.getClass();
        // Replies depend on the method name: "equipo" gets a map of manufacturer and model,
        // "volumenActivo" stores a flag and replies with null, and any other name gets result.c().
        String method = call.m;
        if (method.equals("equipo")) {
            result.b(MapsKt.mapOf(new Pair[] {
                                new Pair("marca", Build.MANUFACTURER),
                                new Pair("modelo", Build.MODEL),
                        }));
        } else if (method.equals("volumenActivo")) {
            Object obj = call.n;
            Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
            // A missing or non-Boolean argument counts as true, so only an explicit false clears
            // r.
            mainActivity.r = bool == null || bool;
            result.b(null);
        } else {
            result.c();
        }
    }

    @Override public Object o(l1.i_2 completer) {
        switch (kind) {
            case 0x00: {
                ((Job) target).invokeOnCompletion(new db.a_2(3, completer));
                return "Job.asListenableFuture";
            }
            case 0x03: {
                b0.z_2 instance = (b0.z_2) target;
                // Before the cameras are released, n.f() runs. When o.a() is true, the listener is
                // also disabled, its c collection cleared and d reset to -1, all under its lock a.
                instance.n.f();
                if (instance.o.a()) {
                    b2_2 listener = (b2_2) instance.o.getValue();
                    synchronized (listener.a) {
                        listener.b.disable();
                        listener.c.clear();
                        listener.d = -1;
                    }
                }
                h0.r0_2 repository = instance.a;
                k9.c_2 future;
                // Under the repository lock, an empty b reuses any pending future d, or else falls
                // back to m0.i_2.n. Otherwise d is created once, wrapping a kind 0x11 adapter
                // whose o stores the completer in repository.e. The cameras are then copied to c,
                // each is released with a listener attached, and b is cleared.
                synchronized (repository.a) {
                    boolean empty = repository.b.isEmpty();
                    future = repository.d;
                    if (empty) {
                        if (future == null) {
                            future = m0.i_2.n;
                        }
                    } else {
                        if (future == null) {
                            future = pb_2.a(new CallbackAdapter(17, repository));
                            repository.d = future;
                        }
                        repository.c.addAll(repository.b.values());
                        Iterator it = repository.b.values().iterator();
                        while (it.hasNext()) {
                            h0.i0_2 camera = (h0.i0_2) it.next();
                            camera.release().a(new g3
                                    .c_2(5, repository, camera), nb.a());
                        }
                        repository.b.clear();
                    }
                }
                // Whichever future was chosen, the rest of the shutdown runs through a6.b_2 on the
                // executor instance.d once that future finishes.
                future.a(new a6.b_2(3, instance, completer), instance.d);
                return "CameraX shutdownInternal";
            }
            case 0x0d: {
                ((AtomicReference) target).set(completer);
                return "mReleasedFuture";
            }
            case 0x11: {
                h0.r0_2 repository = (h0.r0_2) target;
                synchronized (repository.a) {
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            default: {
                a0.i_2 source = (a0.i_2) target;
                // Queues g3.c_2 with the source and completer on the nb.d() executor. Returns a
                // label made of the source and the current uptime in milliseconds, such as "src
                // [fetch@123456]".
                nb.d().execute(new g3.c_2(9, source, completer));
                StringBuilder sb = new StringBuilder();
                sb.append(source);
                sb.append(" [fetch@");
                sb.append(SystemClock.uptimeMillis());
                sb.append(']');
                return sb.toString();
            }
        }
    }

    @Override public void onComplete(Task<Object> task) {
        d6.b_2 request = (d6.b_2) target;
        na.p_2 result = request.a;
        // A failed task and a null result both report locationServicesDisabled. On success the
        // reply is true when either the l or the m flag of states is set, and false when states is
        // null.
        if (!task.isSuccessful()) {
            c6.c_2 error = c6.c_2.locationServicesDisabled;
            result.d(error.toString(), error.a(), null);
        } else {
            a9.e response = (a9.e) task.getResult();
            if (response != null) {
                a9.g_2 states = response.a.m;
                boolean isGpsProvider = states != null && states.l;
                boolean isNetworkProvider = states != null && states.m;
                result.b(isGpsProvider || isNetworkProvider);
            } else {
                c6.c_2 error = c6.c_2.locationServicesDisabled;
                result.d(error.toString(), error.a(), null);
            }
        }
    }

    @Override public void onFailure(Exception exception) {
        b6.f_2 provider = (b6.f_2) target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        // After logging, the provider gets errorWhileAcquiringPosition; the exception itself is
        // not passed on.
        provider.b(c6.c_2.errorWhileAcquiringPosition);
    }

    @Override public void z(Object reply) {
        // target is another CallbackAdapter, and that adapter's own target is the da.d0_2
        // responder, so the responder sits two levels deep.
        CallbackAdapter outer = (CallbackAdapter) target;
        boolean flag = false;
        // A null reply, or JSON without a usable boolean "handled", leaves flag false. The
        // responder gets a value in every case that reaches the end.
        if (reply != null) {
            try {
                JSONObject jsonObject = (JSONObject) reply;
                flag = jsonObject.getBoolean("handled");
            } catch (JSONException ex) {
                Log.e("KeyEventChannel",
                              "Unable to unpack JSON message: "+ ex);
            }
        }
        da.d0_2 responder = (da.d0_2) outer.target;
        responder.e(flag);
    }
}

/*
 * Tests a CameraDispatcher whose behaviour is chosen by the integer given to its constructor
 * together with a target object, so each test builds dispatchers of the kind that matches the role
 * under test. The roles covered are feature-group resolution, use-case requirements, period
 * preparation, flows, storage setup, future callbacks, encoder buffers, filters, messaging, store
 * state, flash mode and free space. Helpers build fake features, ask for requirement strings,
 * resolve a session setup and collect a flow into a list. ev collects side effects in order so a
 * test can compare them later.
 */
package camera;

import static featuretype.FeatureKind.*;
import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import encoder.*;
import feature.CameraFeature;
import featuretype.*;
import hls.*;
import java.io.File;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import resolution.*;
import storage.*;
import transport.*;
import usecase.*;

@RunWith(RobolectricTestRunner.class)
public class CameraDispatcherTest {
    List<Object> ev = new ArrayList<>();
    CameraUseCase still = new StillCaptureUseCase(), pre = new PreviewUseCase();

    /**
     * Shorthand for the kind-and-target constructor; the same kind acts differently depending on
     * the target's type, as kind 3 shows across several tests.
     */
    static CameraDispatcher d(int k, Object t) {
        return new CameraDispatcher(k, t);
    }

    /**
     * A fake feature with a fixed type and a fixed support answer, so resolution and requirement
     * checks depend only on k and ok.
     */
    static CameraFeature f(FeatureKind k, boolean ok) {
        return new CameraFeature() {
            public FeatureKind type() { return k; }
            public boolean isSupported(SessionSetup s, core.CameraDetails c) { return ok; }
        };
    }

    /**
     * Returns the requiredUseCases text, or null when createFeatureGroupConfig returns no
     * requirement for the given use cases.
     */
    static String req(Object f, CameraUseCase... u) {
        UseCaseRequirement r = CameraDispatcher.createFeatureGroupConfig((CameraFeature) f, List.of(u));
        return r == null ? null : r.requiredUseCases;
    }

    /**
     * Resolves a one-feature session against a preference list of two supported FPS_RANGE
     * features, using kind 2 over fresh CameraDetails.
     */
    static Object resolve(CameraFeature r, CameraUseCase... u) {
        ArrayList<?> pref = new ArrayList<>(List.of(f(FPS_RANGE, true), f(FPS_RANGE, true)));
        return d(2, new core.CameraDetails()).resolveFeatureGroup(new SessionSetup(List.of(r), List.of(u)), pref, 0, List.of());
    }

    /**
     * Runs the flow to completion in a blocking coroutine and returns the collected elements.
     */
    static Object list(Flow<Object> f) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> FlowKt.toList(f, new ArrayList<>(), k));
    }

    @Test
    public void resolvesHighestPriorityFeatureGroup() {
        // A supported feature with still capture and preview resolves to a two-feature group; an
        // unsupported feature, or a missing still-capture use case, leaves it unresolved.
        assertEquals(2, ((ResolvedFeatures) resolve(f(IMAGE_FORMAT, true), still, pre)).featureGroup.features.size());
        assertSame(UnresolvedFeatures.INSTANCE, resolve(f(IMAGE_FORMAT, false), still, pre));
        assertSame(UnresolvedFeatures.INSTANCE, resolve(f(IMAGE_FORMAT, true), pre));
    }

    @Test
    public void useCaseRequirementsPerFeature() {
        // Each feature names the use cases it needs while none of them is present and yields null
        // once one is. Stabilization OFF needs none even with no use cases at all.
        assertEquals("IMAGE_CAPTURE", req(f(IMAGE_FORMAT, true), pre));
        assertNull(req(f(IMAGE_FORMAT, true), pre, still));
        assertEquals("PREVIEW or VIDEO_CAPTURE", req(f(DYNAMIC_RANGE, true), still));
        assertNull(req(f(DYNAMIC_RANGE, true), pre));
        assertEquals("PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS", req(f(FPS_RANGE, true), still));
        assertNull(req(f(FPS_RANGE, true), new AnalysisUseCase()));
        assertEquals("PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS", req(new StabilizationFeature(stabilization.StabilizationSetting.PREVIEW), still));
        assertEquals("VIDEO_CAPTURE", req(new StabilizationFeature(stabilization.StabilizationSetting.ON), pre));
        assertNull(req(new StabilizationFeature(stabilization.StabilizationSetting.OFF)));
        assertEquals("VIDEO_CAPTURE", req(f(RECORDING_QUALITY, true)));
        assertNull(req(f(RECORDING_QUALITY, true), new VideoCaptureUseCase()));
    }

    @Test
    public void segmentIndexAndErrorSession() {
        assertEquals(8, d(3, 0).selectValue(5, 8));
        assertEquals(new UUID(0, 0), d(3, 0).getUuid());
    }

    @Test
    public void periodTrackListAndLoadSteps() {
        StreamPeriod p = new StreamPeriod();
        p.callback = new StreamPeriod.Callback() {
            public void onPrepared(StreamPeriod q) { ev.add(q.trackGroups.length); }
            public void onComplete(StreamPeriod q) { ev.add(q); }
        };
        media.TrackGroupInfo a = new media.TrackGroupInfo(), b = new media.TrackGroupInfo();
        SampleStreamGroup g = new SampleStreamGroup(), g2 = new SampleStreamGroup();
        g.prepared = g2.prepared = true;
        // g holds two track groups and g2 holds three, so the merged list must have five, in group
        // order.
        g.trackGroups = new source.TrackGroupList(new media.TrackGroupInfo[] {a, a});
        g2.trackGroups = new source.TrackGroupList(new media.TrackGroupInfo[] {b, b, b});
        p.streamGroups = new SampleStreamGroup[] {g, g2};
        p.pendingPrepareCount = 2;
        d(3, p).finishSetup();
        d(3, p).onComplete(g);
        d(3, p).finishSetup();
        // The expected [p, 5] means the onComplete callback fires before onPrepared, which reports
        // the five merged track groups.
        assertEquals(List.of(p, 5), ev);
        assertEquals(List.of(a, a, b, b, b), List.of(p.trackGroups.get(0), p.trackGroups.get(1), p.trackGroups.get(2), p.trackGroups.get(3), p.trackGroups.get(4)));
    }

    @Test
    public void flows() throws Exception {
        // A dispatcher built from a lambda acts as a flow that runs the lambda when collected;
        // kind 12 re-emits an existing flow.
        assertEquals(List.of(1, 2), list(new CameraDispatcher((c, k) -> { c.emit(1, k); return c.emit(2, k); })));
        assertEquals(List.of(1), list(d(12, new SourceFlow(List.of(1)))));
    }

    @Test
    public void eventAndSchemaStores() {
        inject.LazyValue<?> ctx = RuntimeEnvironment::getApplication;
        // Kind 1 around kind 2 around a lazy application context yields an EventDatabase whose
        // schema store uses the named database.
        EventDatabase db = (EventDatabase) d(1, d(2, ctx)).get();
        assertEquals("com.google.android.datatransport.events", db.schemaStore.getDatabaseName());
    }

    @Test
    public void futureOutcomes() throws Exception {
        // Kind 5 runs its target on an exception and kind 8 on success, giving 5 then 8 in ev.
        // Kind 17 over a kind 3 wrapper of a TaskCompletionSource completes that task on success.
        d(5, (FrameHandle) () -> ev.add(5)).onException(new Exception());
        d(8, (actions.PendingAction) () -> ev.add(8)).onSuccess(0);
        TaskCompletionSource<Object> src = new TaskCompletionSource<>();
        d(17, d(3, src)).onSuccess(0);
        assertEquals(List.of(5, 8), ev);
        assertTrue(src.getTask().isSuccessful());
        // Kind 18 targets a CountDownLatch that success, failure and cancellation each bring to 0
        // once the main looper has delivered the listener call.
        for (Task<Object> t : List.of(Tasks.forResult((Object) 0), Tasks.forException(new Exception()), Tasks.<Object>forCanceled())) {
            CameraDispatcher x = new CameraDispatcher(18);
            t.addOnSuccessListener(x).addOnFailureListener(x).addOnCanceledListener(x);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals(0, ((java.util.concurrent.CountDownLatch) x.getTarget()).getCount());
        }
    }

    @Test
    public void inputBufferPreparedAndFailureReported() throws Exception {
        // The encoder runs callbacks inline through Runnable::run and records each error as code
        // plus message, so the buffer's failed termination future arrives as "0x".
        VideoEncoder enc = new VideoEncoder(Runnable::run, (c, m, t) -> ev.add(c + m));
        EncoderInputBuffer buf = new EncoderInputBuffer(java.nio.ByteBuffer.allocate(4));
        d(25, enc).onSuccess(buf);
        buf.terminationFuture.completeExceptionally(new Exception("x"));
        assertEquals(List.of("0x"), ev);
        buf.terminated.set(true);
        // Once the buffer is marked terminated, handing it over again throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> d(25, enc).onSuccess(buf));
    }

    @Test
    public void lensFacingFiltersAndDefaultContainers() {
        CameraDispatcher x = new CameraDispatcher(3);
        x.addLensFacing(1);
        // A negative lens facing is rejected, so the set keeps only the one valid filter.
        assertThrows(IllegalArgumentException.class, () -> x.addLensFacing(-1));
        assertEquals(1, ((core.LensFacingFilter) ((java.util.Set<?>) x.getTarget()).iterator().next()).lensFacing);
        assertEquals(1, ((java.util.Set<?>) x.getTarget()).size());
        // Kinds 14, 16 and 22 each start with an empty default container: a KeyCacheMap, a
        // SparseArray and an AtomicInteger at 0.
        assertTrue(new CameraDispatcher(14).getTarget() instanceof KeyCacheMap);
        assertEquals(0, ((android.util.SparseArray<?>) new CameraDispatcher(16).getTarget()).size());
        assertEquals(0, ((java.util.concurrent.atomic.AtomicInteger) new CameraDispatcher(22).getTarget()).get());
    }

    @Test
    public void forwardsToEngineMessenger() {
        engine.EngineMessenger e = new engine.EngineMessenger();
        // The fake Dart side logs each channel and replies null. In the expected ev, send and
        // sendWithCallback pass through, the null reply reaches the callback, and the handler
        // published on c runs on dispatch. After publishWithCallback with a null handler, a
        // dispatch on c is answered with null instead.
        e.dart = (ch, m, r) -> { ev.add(ch); r.reply(null); };
        CameraDispatcher m = d(3, e);
        m.send("a", null);
        m.sendWithCallback("b", null, ev::add);
        m.publish("c", (msg, r) -> ev.add("c"));
        e.dispatch("c", null, r -> { });
        m.publishWithCallback("c", null, null);
        e.dispatch("c", null, ev::add);
        assertNotNull(m.subscribe(null));
        assertEquals(Arrays.asList("a", "b", null, "c", null), ev);
    }

    @Test
    public void storeStateOnlyMovesForward() {
        // Kind 24 state only advances: a loaded version 2 replaces the failed read, an older
        // version 1 is ignored, and after an unexpected state any further update throws.
        CameraDispatcher x = new CameraDispatcher(24);
        FailedRead failed = new FailedRead(0);
        x.updateData(failed);
        assertSame(failed, x.currentState());
        LoadedData v2 = new LoadedData(2, 2);
        x.updateData(v2);
        x.updateData(new LoadedData(1, 1));
        assertSame(v2, x.currentState());
        x.updateData(new UnexpectedState(3));
        assertThrows(IllegalStateException.class, () -> x.updateData(v2));
        CameraDispatcher y = new CameraDispatcher(24);
        // A closed state ignores later data.
        ClosedState closed = new ClosedState(0);
        y.updateData(closed);
        y.updateData(v2);
        assertSame(closed, y.currentState());
    }

    @Test
    public void lockedFlashModeAppliedOnce() {
        StillCaptureUseCase s = (StillCaptureUseCase) still;
        // With the flash mode locked to 2, both flushes leave the camera flash mode at 0.
        s.lockedFlashMode.set(2);
        d(3, s).flushPending();
        s.flashMode = 2;
        d(3, s).flushPending();
        assertEquals(Integer.valueOf(0), s.cameraFlashMode);
    }

    @Test
    public void availableBytesWhereRecordingGoes() {
        // /x is registered with one available block, so a file under it reports 4096 bytes, one
        // block at StatFs's block size. A relative path reports Long.MAX_VALUE.
        org.robolectric.shadows.ShadowStatFs.registerStats("/x", 9, 9, 1);
        assertEquals(4096, new CameraDispatcher(new recording.FileOutputSettings(new File("/x/a"))).getAvailableBytes2());
        assertEquals(Long.MAX_VALUE, new CameraDispatcher(new recording.FileOutputSettings(new File("a"))).getAvailableBytes2());
    }
}

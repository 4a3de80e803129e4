/*
 * Runnable that carries one deferred action: kind picks a branch in run, which casts target and
 * argument to the types that branch expects. Other code builds instances and posts them to an
 * executor or handler. Some branches post a further DispatchTask: 20 posts 21, 25 posts 29 and 26
 * posts 28, so one event can pass through two threads. The branches cover geocode replies sent
 * over a message channel, camera runtime teardown, audio input source changes and release,
 * playlist refresh and load, encoder callbacks and capture results. Any throwable from a branch
 * leaves run unchanged.
 */
package plugin.camera;

import android.graphics.Bitmap;
import android.location.Geocoder;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.d0_2;

import core.CameraRuntime;
import core.CaptureException;
import core.ImageFrame;
import core.OrderedExecutor;
import core.ReleasableResource;
import core.StateValue;
import core.UseCaseEvent;
import core.UseCaseListener;

import audio.AudioInput;
import audio.InputException;
import audio.InputState;
import audio.StreamController;
import audio.StreamTask;

import kotlin.Lazy;

import streaming.PlaylistRefresher;
import streaming.PlaylistTracker;
import streaming.PlaylistUrl;

import playlists.PlaylistBundle;

import encoding.BufferEntry;
import encoding.CodecCallback;
import encoding.CodecEncoder;
import encoding.EncodedData;
import encoding.EncoderCallback;
import encoding.ObservableSource;
import encoding.PresenceMonitor;

import capture.CallbackDispatcher;
import capture.CaptureCallbacks;
import capture.CaptureTask;
import capture.DispatchRunnable;
import capture.RequestQueue;

import observable.Subscriber;
import observable.ValueObserver;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Result;

import kotlinx.coroutines.Job;

import futures.ResultSink;

import messaging.Codec;
import messaging.MessageChannel;
import messaging.Messenger;

import app.vsync.ListenerCompat;

import outcome.Outcome;

import pipe.CameraGraphHolder;

import recorder.RecorderCallback;

import media.StateSnapshot;

import platform.compat.Logger;
import platform.compat.ThreadUtil;

import async.ReplyLambda;

import presence.PresenceSource;

import app.bridge.AvailabilityTracker;
import app.bridge.CallbackAdapter;

import handlers.ChangeEvent;
import handlers.TrackerRef;

import support.Checks;
import support.SaveCallback;

import preconditions.StateChecks;

import output.SaveResult;

import graph.GraphSession;

import api.ApiRegistrar;

import errors.ChannelError;

import kotlin.collections.CollectionsKt;

/** Runs one of several deferred actions, chosen by {@code kind}, on its target and argument. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and any other value takes the
     * default branch; case 25 uses 29 to reach it.
     */
    public final int kind;
    /**
     * Type depends on kind. A mismatch fails with ClassCastException only when run executes, not
     * when the task is built.
     */
    public final Object target;
    /**
     * Type also depends on kind, and it may be null only where the branch allows it, as in case 4.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a wrong pairing shows up only when the
     * task runs.
     */
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    // Case 0 handles a geocoder error. It sends a two-element list, the listener
                    // view of the callback and the message, to the onError channel, and
                    // ResultMapper(0) handles the reply.
                    GeocodeCallback callback = (GeocodeCallback) this.target;
                    String message = (String) this.argument;
                    PluginHolder holder = callback.holder;
                    Geocoder.GeocodeListener listener = ListenerCompat.asGeocodeListener(callback);
                    ResultMapper onReply = new ResultMapper(0);
                    ApiRegistrar registrar = holder.plugin;
                    // While the registrar's ignore flag is set, nothing is sent on the channel and
                    // the reply mapper is never invoked.
                    if (registrar.ignoreCallsToDart) {
                        ChannelError error = new ChannelError("ignore-calls-error", "Calls to Dart are being ignored.", "");
                        new Result.Failure(error);
                    } else {
                        Messenger messenger = registrar.messenger;
                        Codec codec = registrar.getCodec();
                        // The channel is built for each call from the registrar's messenger and
                        // codec, so it always uses the codec that is current when the task runs.
                        new MessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.onError", codec, 0)
                                .send(CollectionsKt.listOf(listener, message), new ReplyLambda(9, onReply));
                    }
                    return;
                }
                case 1: {
                    // Case 1 is the same path as case 0 for a successful lookup. It sends the
                    // listener and the result list to the onGeocode channel and handles the reply
                    // with ResultMapper(1).
                    GeocodeCallback callback = (GeocodeCallback) this.target;
                    List results = (List) this.argument;
                    PluginHolder holder = callback.holder;
                    Geocoder.GeocodeListener listener = ListenerCompat.asGeocodeListener(callback);
                    ResultMapper onReply = new ResultMapper(1);
                    ApiRegistrar registrar = holder.plugin;
                    if (registrar.ignoreCallsToDart) {
                        ChannelError error = new ChannelError("ignore-calls-error", "Calls to Dart are being ignored.", "");
                        new Result.Failure(error);
                    } else {
                        Messenger messenger = registrar.messenger;
                        Codec codec = registrar.getCodec();
                        new MessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.onGeocode", codec, 0)
                                .send(CollectionsKt.listOf(listener, results), new ReplyLambda(10, onReply));
                    }
                    return;
                }
                case 2:
                    ((ValueObserver) this.argument).onValue((StateSnapshot) this.target);
                    return;
                case 3: {
                    // Case 3 tears down the camera runtime. It stops the presence monitor once,
                    // shuts down the ordered executor, quits the handler thread and then completes
                    // the sink with null.
                    CameraRuntime runtime = (CameraRuntime) this.target;
                    ResultSink sink = (ResultSink) this.argument;
                    PresenceMonitor monitor = runtime.presenceMonitor;
                    // getAndSet(true) lets only the first run stop the tracker, the source and the
                    // graph. A repeated task skips to the executor and thread steps, which
                    // tolerate being repeated.
                    if (!monitor.stopped.getAndSet(true)) {
                        AvailabilityTracker tracker = monitor.tracker;
                        tracker.getClass();
                        // The active flag is cleared before taking the lock. The current entry,
                        // count and entries are then reset together under the tracker's lock so a
                        // reader holding it never sees them half cleared.
                        tracker.active = false;
                        synchronized (tracker.lock) {
                            tracker.current = null;
                            tracker.count = 0;
                            tracker.entries.clear();
                        }
                        PresenceSource source = monitor.source;
                        source.getClass();
                        Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
                        // compareAndSet ensures the collect job is cancelled and its reference
                        // cleared only while collection is marked as running.
                        if (source.collecting.compareAndSet(true, false)) {
                            Job job = source.collectJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            source.collectJob = null;
                        }
                        // Checking isInitialized first avoids creating the graph holder just to
                        // close it.
                        if (((Lazy) monitor.graphHolder).isInitialized()) {
                            CameraGraphHolder graphHolder = (CameraGraphHolder) ((Lazy) monitor.graphHolder).getValue();
                            synchronized (graphHolder.lock) {
                                // Closing twice throws IllegalStateException. The stopped flag
                                // above keeps this branch to one pass per monitor.
                                if (graphHolder.closed) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                ((GraphSession) graphHolder.config.graphProvider.get()).close();
                                graphHolder.closed = true;
                            }
                        }
                    }
                    // The executor shutdown and the thread quit are both skipped when the runtime
                    // has no handler thread.
                    if (runtime.handlerThread != null) {
                        Executor executor = runtime.executor;
                        if (executor instanceof OrderedExecutor) {
                            OrderedExecutor orderedExecutor = (OrderedExecutor) executor;
                            synchronized (orderedExecutor.lock) {
                                // The isShutdown check runs under the executor's lock, so only one
                                // caller issues shutdown.
                                if (!orderedExecutor.delegate.isShutdown()) {
                                    orderedExecutor.delegate.shutdown();
                                }
                            }
                        }
                        runtime.handlerThread.quit();
                    }
                    // Set last, after the teardown steps. If any step throws, the catch rethrows
                    // and the sink is left incomplete.
                    sink.set(null);
                    return;
                }
                case 4: {
                    // Case 4 releases target first and then argument. The argument may be null,
                    // but the target may not.
                    ReleasableResource first = (ReleasableResource) this.target;
                    ReleasableResource second = (ReleasableResource) this.argument;
                    first.release();
                    if (second == null) {
                        return;
                    }
                    second.release();
                    return;
                }
                case 5:
                    ((ValueObserver) this.argument).onValue((StateValue) this.target);
                    return;
                case 6:
                    ((UseCaseListener) this.target).onEvent((UseCaseEvent) this.argument);
                    return;
                case 7: {
                    // Case 7 swaps the audio input's source. At state ordinal 0 or 1 it replaces a
                    // different source; at ordinal 2 it only warns; other ordinals do nothing.
                    AudioInput input = (AudioInput) this.target;
                    ObservableSource source = (ObservableSource) this.argument;
                    int ordinal = input.state.ordinal();
                    if (ordinal == 0 || ordinal == 1) {
                        // This compares identity, so passing the current source again skips
                        // setSource.
                        if (input.source != source) {
                            input.setSource(source);
                            return;
                        }
                        return;
                    } else {
                        if (ordinal != 2) {
                            return;
                        }
                        Checks.warn("AudioSource is released");
                        return;
                    }
                }
                case 8: {
                    // Case 8 releases the audio input. At ordinal 0 or 1 it detaches the source,
                    // marks capture stopped, releases the stream controller, stops capture and
                    // sets RELEASED. Other states only complete the sink.
                    AudioInput input = (AudioInput) this.target;
                    ResultSink sink = (ResultSink) this.argument;
                    input.getClass();
                    try {
                        int ordinal = input.state.ordinal();
                        if (ordinal == 0 || ordinal == 1) {
                            input.setSource(null);
                            input.captureState.stopped.getAndSet(true);
                            StreamController controller = input.streamController;
                            // The released flag lets StreamTask kind 3 be posted to the
                            // controller's executor at most once, even across repeated releases.
                            if (!controller.released.getAndSet(true)) {
                                controller.executor.execute(new StreamTask(controller, 3));
                            }
                            input.stopCapture();
                            // RELEASED is set only after capture stops. A later release then finds
                            // a state other than 0 or 1 and only completes the sink.
                            input.setState(InputState.RELEASED);
                        }
                        sink.set(null);
                    } catch (Throwable e) {
                        // Failures go to the sink instead of propagating, so the waiter always
                        // gets an outcome.
                        sink.setException(e);
                    }
                    return;
                }
                case 9: {
                    AudioInput input = (AudioInput) this.target;
                    ((RecorderCallback) this.argument).stats.amplitude = input.amplitude;
                    return;
                }
                case 10: {
                    // Case 10 logs every error, but forwards only InputException to the error sink
                    // and drops other throwables after logging.
                    RecorderCallback recorderCallback = (RecorderCallback) this.target;
                    Throwable th = (Throwable) this.argument;
                    recorderCallback.getClass();
                    Logger.error("Recorder", "Error occurred after audio source started.", th);
                    if (th instanceof InputException) {
                        recorderCallback.errorSink.accept(th);
                        return;
                    }
                    return;
                }
                case 11: {
                    // Case 11 looks up the bundle for the URL in the tracker's state and refreshes
                    // it with true. An unknown URL yields null, and the resulting
                    // NullPointerException is rethrown.
                    TrackerRef trackerRef = ((PlaylistRefresher) this.target).trackerRef;
                    Uri url = ((PlaylistUrl) this.argument).url;
                    ((PlaylistBundle) ((PlaylistTracker) trackerRef.owner).state.bundles.get(url)).refresh(true);
                    return;
                }
                case 12: {
                    PlaylistBundle bundle = (PlaylistBundle) this.target;
                    Uri uri = (Uri) this.argument;
                    // Case 12 clears loadPending before calling load on the given URI.
                    bundle.loadPending = false;
                    bundle.load(uri);
                    return;
                }
                case 13:
                    ((CodecEncoder) this.target).pendingBuffers.remove((BufferEntry) this.argument);
                    return;
                case 14: {
                    Executor executor = (Executor) this.target;
                    CodecCallback codecCallback = (CodecCallback) this.argument;
                    // The null check fails on this thread before anything is posted to the
                    // executor.
                    Objects.requireNonNull(codecCallback);
                    executor.execute(new d0_2(7, codecCallback));
                    return;
                }
                case 15:
                    ((CodecEncoder) this.target).pendingSinks.remove((ResultSink) this.argument);
                    return;
                case 16:
                    ((Subscriber) ((Map.Entry) this.target).getKey()).onChange((ChangeEvent) this.argument);
                    return;
                case 17: {
                    ObservableSource source = (ObservableSource) this.target;
                    Subscriber subscriber = (Subscriber) this.argument;
                    Map map = source.observers;
                    // A null subscriber throws here, before the observers map is touched.
                    subscriber.getClass();
                    map.remove(subscriber);
                    return;
                }
                case 18:
                    ((Subscriber) this.target).onChange((ChangeEvent) this.argument);
                    return;
                case 19: {
                    // Case 19 handles a codec error by encoder state. Ordinals 0, 7 and 8 are
                    // ignored, and 1 to 6 go to handleError with code 1. For example, ordinal 4
                    // calls handleError(message, 1, exception); an ordinal above 8 is reported as
                    // unexpected.
                    CodecCallback codecCallback = (CodecCallback) this.target;
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) this.argument;
                    CodecEncoder encoder = codecCallback.encoder;
                    int ordinal = encoder.state.ordinal();
                    if (ordinal != 0 && ordinal != 7 && ordinal != 8) {
                        switch (ordinal) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                encoder.handleError(codecException.getMessage(), 1, codecException);
                                break;
                            default:
                                Checks.unexpected("Unknown state: ", encoder.state);
                                break;
                        }
                        return;
                    }
                    return;
                }
                case 20: {
                    // Case 20 forwards an output format change. It is dropped if the callback was
                    // reset or the encoder state ordinal is 0, 7 or 8.
                    CodecCallback codecCallback = (CodecCallback) this.target;
                    MediaFormat mediaFormat = (MediaFormat) this.argument;
                    if (codecCallback.reset) {
                        Logger.warn(codecCallback.encoder.tag, "Receives onOutputFormatChanged after codec is reset.");
                        return;
                    }
                    CodecEncoder encoder = codecCallback.encoder;
                    int ordinal = encoder.state.ordinal();
                    if (ordinal != 0 && ordinal != 7 && ordinal != 8) {
                        EncoderCallback encoderCallback = null;
                        switch (ordinal) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                Executor callbackExecutor = null;
                                // The callback and its executor are read together under the
                                // encoder's lock, so the pair cannot come from two different
                                // setCallback calls.
                                synchronized (codecCallback.encoder.lock) {
                                    CodecEncoder current = codecCallback.encoder;
                                    encoderCallback = current.callback;
                                    callbackExecutor = current.callbackExecutor;
                                }
                                try {
                                    // The callback runs on its own executor through kind 21. A
                                    // rejected post is logged instead of thrown.
                                    callbackExecutor.execute(new DispatchTask(21, encoderCallback, mediaFormat));
                                    return;
                                } catch (RejectedExecutionException e) {
                                    Logger.error(codecCallback.encoder.tag, "Unable to post to the supplied executor.", e);
                                    return;
                                }
                            default:
                                Checks.unexpected("Unknown state: ", codecCallback.encoder.state);
                                return;
                        }
                    }
                    return;
                }
                case 21:
                    ((EncoderCallback) this.target).onOutputConfigUpdate(new CallbackAdapter(14, (MediaFormat) this.argument));
                    return;
                case 22:
                    ((EncoderCallback) this.target).onEncodedData((EncodedData) this.argument);
                    return;
                case 23: {
                    // Case 23 handles the postview bitmap. It checks for the main thread first,
                    // then passes the bitmap to the dispatcher's executor as DispatchRunnable kind
                    // 0 unless the request was aborted.
                    CaptureTask task = (CaptureTask) this.target;
                    Bitmap bitmap = (Bitmap) this.argument;
                    Logger.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + task.requestId);
                    CaptureCallbacks callbacks = task.callbacks;
                    ThreadUtil.checkMainThread();
                    if (!callbacks.aborted) {
                        CallbackDispatcher dispatcher = callbacks.dispatcher;
                        dispatcher.executor.execute(new DispatchRunnable(0, dispatcher, bitmap));
                    }
                    return;
                }
                case 24: {
                    // Case 24 delivers the final in-memory image through DispatchRunnable kind 2.
                    CaptureTask task = (CaptureTask) this.target;
                    AutoCloseable image = (ImageFrame) this.argument;
                    Logger.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + task.requestId);
                    CaptureCallbacks callbacks = task.callbacks;
                    ThreadUtil.checkMainThread();
                    if (callbacks.aborted) {
                        // An aborted request still receives the image, so it is closed here to
                        // free it.
                        image.close();
                    } else {
                        // Requires the capture future to be complete before this final result,
                        // then marks the callbacks done so no second final result is accepted.
                        StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", callbacks.captureFuture.isDone());
                        callbacks.markDone();
                        CallbackDispatcher dispatcher = callbacks.dispatcher;
                        dispatcher.executor.execute(new DispatchRunnable(2, dispatcher, image));
                    }
                    return;
                }
                case 25: {
                    CaptureTask task = (CaptureTask) this.target;
                    // Case 25 is the saved-file counterpart of case 24. It posts kind 29, which
                    // lands in the default branch on the dispatcher's executor.
                    SaveResult result = (SaveResult) this.argument;
                    Logger.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + task.requestId);
                    CaptureCallbacks callbacks = task.callbacks;
                    ThreadUtil.checkMainThread();
                    if (!callbacks.aborted) {
                        StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", callbacks.captureFuture.isDone());
                        callbacks.markDone();
                        CallbackDispatcher dispatcher = callbacks.dispatcher;
                        dispatcher.executor.execute(new DispatchTask(29, dispatcher, result));
                    }
                    return;
                }
                case 26: {
                    CaptureTask task = (CaptureTask) this.target;
                    // Case 26 is the failure counterpart. It uses the same aborted check and
                    // capture-future precondition, then posts kind 28 carrying the exception.
                    CaptureException exception = (CaptureException) this.argument;
                    Logger.warnFailure("ProcessingRequest", "onProcessFailure: request ID = " + task.requestId, exception);
                    CaptureCallbacks callbacks = task.callbacks;
                    ThreadUtil.checkMainThread();
                    if (!callbacks.aborted) {
                        StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", callbacks.captureFuture.isDone());
                        callbacks.markDone();
                        ThreadUtil.checkMainThread();
                        CallbackDispatcher dispatcher = callbacks.dispatcher;
                        dispatcher.executor.execute(new DispatchTask(28, dispatcher, exception));
                    }
                    return;
                }
                case 27:
                    ((RequestQueue) this.target).pending.remove((CaptureCallbacks) this.argument);
                    return;
                case 28: {
                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                    CaptureException exception = (CaptureException) this.argument;
                    // Case 28 gives the exception to the dispatcher's save callback. With no
                    // callback set, it calls ReplyLambda.fail with the one-callback message
                    // instead.
                    SaveCallback saveCallback = dispatcher.callback;
                    if (saveCallback != null) {
                        saveCallback.onError(exception);
                    } else {
                        ReplyLambda.fail("One and only one callback is allowed.");
                    }
                    return;
                }
                default: {
                    // The default branch, reached by kind 29, delivers the saved file's absolute
                    // path to the callback's outcome callback. The result is only checked for
                    // null.
                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                    SaveResult result = (SaveResult) this.argument;
                    SaveCallback saveCallback = dispatcher.callback;
                    Objects.requireNonNull(saveCallback);
                    Objects.requireNonNull(result);
                    Outcome.deliver(saveCallback.file.getAbsolutePath(), saveCallback.outcomeCallback);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves run unwrapped, since sneakyThrow
            // rethrows the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

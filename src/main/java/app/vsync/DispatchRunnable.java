/*
 * Runs one of many small deferred actions picked by an integer kind, each acting on a single
 * target object cast to the type that kind expects. The kind and target are fixed at construction,
 * and run() later performs the matching action. The actions include decrementing a counter,
 * draining a task queue, shutting down executors, releasing cache entries, assigning an audio
 * session ID, delivering a player message, retrying recorder setup, and sweeping queued references
 * from a registry and then rescheduling itself. Any throwable, checked or not, leaves run()
 * unchanged through sneakyThrow.
 */
package app.vsync;

import android.content.Context;

import b0.Config;

import b1.Task;

import bc.CoroutineTask;

import kotlin.collections.CollectionsKt;

import e1.TrackState;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import h0.Display;

import j1.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import l1.Listener;

import messaging.Codec;
import messaging.MessageChannel;

import r2.AudioServices;

import t2.Logger;
import t2.SessionIdCallback;
import t2.Waiter;
import t2.Wrapper;

import t9.TaskQueue;

import ta.Arg;
import ta.Registry;
import ta.ResultCallback;

import u9.QueuedTask;

import v.Handle;
import v.VarFreezeCacheConsumer;

import v2.Holder;

import w.ApiHolder;
import w.CallbackHolder;

import x0.Cache;
import x0.Key;
import x0.Store;

import x2.AudioRenderer;
import x2.ExoPlayerImpl;
import x2.ListenerEvent;
import x2.PlaybackException;
import x2.PlayerMessage;

import android.util.Log;

import xa.Flag;

import y0.RecorderSession;
import y0.Releasable;
import y0.Worker;

import y2.AnalyticsCollector;
import y2.Event;

import yb.Closer;
import yb.Failure;

import z.Controller;

import z2.Host;
import z2.Monitor;

import z5.InstanceManagerApi;
import z5.Ref;

import z9.Sink;
import z9.Stopper;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 21 have their own branches, and every other
     * value falls to the default, which treats target as a Sink.
     */
    public final int kind;
    /**
     * The object the action works on. Its runtime type must match what the chosen kind casts it
     * to, or run() fails with a ClassCastException.
     */
    public final Object target;

    /**
     * Builds a kind-10 runnable that emits an analytics event for the player. The marker is not
     * stored and has no effect.
     */
    public DispatchRunnable(ExoPlayerImpl exoPlayerImpl, int marker) {
        this.kind = 10;
        this.target = exoPlayerImpl;
    }

    /**
     * Builds a kind-11 runnable that delivers playerMessage. The player argument is not stored.
     */
    public DispatchRunnable(ExoPlayerImpl exoPlayerImpl, PlayerMessage playerMessage) {
        this.kind = 11;
        this.target = playerMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int kind = this.kind;
            int audioSessionId = 0;
            switch (kind) {
                case 0:
                    Counter counter = (Counter) this.target;
                    counter.count--;
                    return;
                case 1:
                    VsyncRequest vsyncRequest = (VsyncRequest) this.target;
                    vsyncRequest.choreographer.postVsyncCallback(vsyncRequest);
                    return;
                case 2:
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    ArrayList arrayList = taskQueue.pending;
                    while (true) {
                        // Runs the head task only while no task is active. A task that sets
                        // taskQueue.active stops the loop, and later tasks stay queued until the
                        // next run.
                        if (!arrayList.isEmpty() && taskQueue.active == null) {
                            QueuedTask queuedTask = (QueuedTask) arrayList.get(0);
                            queuedTask.runnable.run();
                            // The head is removed only after it finishes, so it stays at index 0
                            // while it runs, and an exception from it leaves it queued.
                            arrayList.remove(0);
                        } else {
                            return;
                        }
                    }
                case 3:
                    ((Registry) this.target).release();
                    return;
                case 4:
                    Closer.close(((VarFreezeCacheConsumer) this.target).stream);
                    return;
                case 5:
                    Closer.close(((Handle) this.target).resource);
                    return;
                case 6:
                    // Every executor is told to stop before any wait begins, so they shut down
                    // concurrently and each later wait of up to one second covers work that is
                    // already winding down.
                    Iterator shutdownIterator = ((ArrayList) this.target).iterator();
                    while (shutdownIterator.hasNext()) {
                        ExecutorService executorService = (ExecutorService) shutdownIterator.next();
                        executorService.shutdownNow();
                    }
                    Iterator awaitIterator = ((ArrayList) this.target).iterator();
                    while (awaitIterator.hasNext()) {
                        ExecutorService executorService2 = (ExecutorService) awaitIterator.next();
                        // awaitTermination can throw InterruptedException, which the outer catch
                        // rethrows unchanged.
                        executorService2.awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                case 7:
                    ExecutorService executorService3 = (ExecutorService) this.target;
                    executorService3.shutdownNow();
                    executorService3.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                case 8:
                    Cache cache = (Cache) this.target;
                    // Nothing is released when the cache has no owner.
                    if (cache.owner != null) {
                        cache.flushPending();
                        Store store = cache.store;
                        store.getClass();
                        Set set = cache.keys;
                        Object obj = store.lock;
                        synchronized (obj) {
                            // A null key set means every entry in the store is released. The
                            // lookup and the releases all run while holding store.lock.
                            if (set == null) {
                                set = store.entries.keySet();
                            }
                            Iterator keyIterator = set.iterator();
                            while (keyIterator.hasNext()) {
                                Key key = (Key) keyIterator.next();
                                // Keys no longer present in the store are skipped rather than
                                // passing a missing entry to releaseEntry.
                                if (store.entries.containsKey(key)) {
                                    store.releaseEntry(store.entries.get(key));
                                }
                            }
                        }
                        return;
                    }
                    return;
                case 9:
                    AudioRenderer audioRenderer = (AudioRenderer) this.target;
                    TrackState trackState = audioRenderer.track;
                    Context context = audioRenderer.context;
                    int generateAudioSessionId = AudioServices.getAudioManager(context).generateAudioSessionId();
                    // A result of -1 is stored as 0, and any other ID is kept as is.
                    if (generateAudioSessionId == -1) {
                        audioSessionId = 0;
                    } else {
                        audioSessionId = generateAudioSessionId;
                    }
                    Integer sessionId = Integer.valueOf(audioSessionId);
                    trackState.sessionId = sessionId;
                    SessionIdCallback sessionIdCallback = new SessionIdCallback(trackState, sessionId, 0);
                    Wrapper wrapper = (Wrapper) trackState.wrapper;
                    // The callback is posted only if the wrapper's looper thread is still alive.
                    // Otherwise the new ID is recorded in trackState but not announced.
                    if (wrapper.handler.getLooper().getThread().isAlive()) {
                        wrapper.post(sessionIdCallback);
                        return;
                    }
                    return;
                case 10:
                    AnalyticsCollector analyticsCollector = ((ExoPlayerImpl) this.target).analyticsCollector;
                    analyticsCollector.sendEvent(analyticsCollector.generateEventTime(), 1034, new ListenerEvent(28));
                    return;
                case 11:
                    PlayerMessage playerMessage = (PlayerMessage) this.target;
                    try {
                        // Takes the message's monitor once before delivering it.
                        synchronized (playerMessage) {
                        }
                        try {
                            playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                        } finally {
                            // Marks the message processed whether or not handleMessage throws.
                            playerMessage.markProcessed(true);
                        }
                    } catch (PlaybackException e) {
                        Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        ErrorReporter.report(e);
                    }
                    return;
                case 12:
                    Flag flag = (Flag) this.target;
                    // Applies at most once: apply() runs only when a request is pending and the
                    // flag is not yet released. The request is cleared and released is set before
                    // apply(), so repeated runs do nothing.
                    if (!flag.released) {
                        if (flag.requested) {
                            flag.requested = false;
                            flag.released = true;
                            flag.apply();
                            return;
                        }
                        return;
                    }
                    return;
                case 13:
                    RecorderSession recorderSession = (RecorderSession) ((Holder) this.target).value;
                    // Retries only while the session has not started, by posting another setup
                    // task to the worker's handler. The retry count is logged here but not
                    // changed.
                    if (!recorderSession.started) {
                        StringBuilder sb = new StringBuilder("Retry setupVideo #");
                        sb.append(recorderSession.retryCount);
                        Log.d("Recorder", sb.toString());
                        Config config = recorderSession.config;
                        Display display = recorderSession.display;
                        Worker worker = recorderSession.worker;
                        worker.getHandler().post(new Task(recorderSession, config, display, 18), worker.handler);
                        return;
                    }
                    return;
                case 14:
                    ((Releasable) this.target).release();
                    return;
                case 15:
                    ((Listener) ((CallbackHolder) this.target).callback).complete(null);
                    return;
                case 16:
                    AnalyticsCollector analyticsCollector2 = (AnalyticsCollector) this.target;
                    analyticsCollector2.sendEvent(analyticsCollector2.generateEventTime(), 1028, new Event(6));
                    // The release event is sent before the listener set is released, so listeners
                    // still receive it.
                    analyticsCollector2.listeners.release();
                    return;
                case 17:
                    Controller controller = (Controller) this.target;
                    CoroutineTask task = new CoroutineTask(controller, null, 15);
                    // Blocks the calling thread until the coroutine completes.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
                    return;
                case 18:
                    ((Waiter) this.target).sendEvent(-1, new Failure(3));
                    return;
                case 19:
                    Monitor monitor = (Monitor) this.target;
                    // Marks the host for refresh once idleMillis reaches 300000 and resets the
                    // count, so the next refresh needs another full interval.
                    if (monitor.idleMillis >= 300000) {
                        ((Host) monitor.callback.target).needsRefresh = true;
                        monitor.idleMillis = 0L;
                        return;
                    }
                    return;
                case 20:
                    Registry registry = (Registry) this.target;
                    // A stopped registry neither sweeps nor reschedules, which ends the periodic
                    // cleanup.
                    if (!registry.stopped) {
                        while (true) {
                            // Drains the reference queue until poll() returns null.
                            Ref ref = (Ref) registry.referenceQueue.poll();
                            if (ref == null) {
                                break;
                            }
                            HashMap hashMap = registry.identifiers;
                            Long identifier = (Long) hashMap.remove(ref);
                            // References without a recorded identifier are dropped without sending
                            // any message.
                            if (identifier != null) {
                                registry.strongInstances.remove(identifier);
                                registry.weakInstances.remove(identifier);
                                ApiHolder apiHolder = (ApiHolder) registry.apiHolder;
                                long longValue = identifier;
                                InstanceManagerApi api = (InstanceManagerApi) apiHolder.api;
                                Arg arg = new Arg(longValue, 1);
                                // Sends the identifier over the message channel so the other side
                                // drops its strong reference. The reply goes to a ResultCallback.
                                new MessageChannel(api.messenger,
                                        "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference",
                                        (Codec) InstanceManagerApi.codec.getValue(), 0)
                                        .send(CollectionsKt.listOf(identifier), new ResultCallback(23, arg));
                            }
                        }
                        // Reposts the cleanup runnable after cleanupInterval, making the sweep
                        // repeat until the registry is stopped.
                        registry.handler.postDelayed((DispatchRunnable) registry.cleanupRunnable, registry.cleanupInterval);
                        return;
                    }
                    return;
                case 21:
                    ((Stopper) this.target).stop();
                    return;
                default:
                    ((Sink) this.target).active = false;
                    return;
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * General constructor. The caller must pair i with a target of the type that kind casts to.
     */
    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}

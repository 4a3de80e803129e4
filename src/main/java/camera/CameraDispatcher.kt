/*
 * Bundles many unrelated callback, provider, flow and messenger roles into one class: the integer
 * kind picks the branch in the methods that switch on it, and target is the object that branch
 * casts and acts on. Because most methods cast target without checking, a method only works on an
 * instance whose target has the type that method expects; a mismatch fails with
 * ClassCastException. Some roles chain instances: the video-encoder success path registers a
 * kind-26 instance wrapping itself, and a kind-1 provider reads its schema store from a wrapped
 * instance's get. Feature-group resolution is a recursive search over optional features.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package camera

import actions.PendingAction
import android.content.Context
import android.media.MediaCodec
import android.os.StatFs
import android.util.Log
import android.util.SparseArray
import checks.ConfigurationCheckException
import clock.WallTime
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import core.CameraDetails
import core.LensFacingFilter
import di.InstanceProvider
import drm.CryptoSettings
import drm.DrmEventSink
import drm.SessionFailure
import encoder.EncoderInputBuffer
import encoder.VideoEncoder
import engine.EngineMessenger
import feature.CameraFeature
import featuregroup.FeatureSet
import featuregroup.UseCaseKind
import featuretype.FeatureKind
import featuretype.StabilizationFeature
import futures.FutureUtils
import futures.ResultCallback
import hls.KeyCacheMap
import hls.SampleStreamGroup
import hls.StreamPeriod
import inject.LazyValue
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.update
import manifest.RangedLocation
import media.MediaConstants
import media.TrackGroupInfo
import messaging.Messenger
import messaging.MessageHandler
import messaging.QueueOptions
import messaging.ReplyCallback
import recording.FileOutputSettings
import resolution.ResolutionResult
import resolution.ResolvedFeatures
import resolution.UnresolvedFeatures
import resolution.UseCaseRequirement
import scheduling.TaskHandle
import source.LoadCallback
import source.TrackGroupList
import stabilization.StabilizationSetting
import storage.ClosedState
import storage.FailedRead
import storage.LoadedData
import storage.StateCollector
import storage.StoreState
import storage.UnexpectedState
import storage.Uninitialized
import support.SegmentIndex
import transport.EventDatabase
import transport.SchemaStore
import transport.SourceFlow
import transport.StoreConfig
import usecase.AnalysisUseCase
import usecase.CameraUseCase
import usecase.FrameHandle
import usecase.ImageHandle
import usecase.PreviewUseCase
import usecase.SessionSetup
import usecase.StillCaptureUseCase
import util.CameraLog
import util.FeatureGroupValidator
import util.UseCaseChecks
import validation.Requirements

/** Shared implementation of several callbacks; [kind] selects which behaviour applies to [target]. */
class CameraDispatcher(val kind: Int, val target: Any) :
    InstanceProvider<Any>,
    ResultCallback<Any?>,
    SegmentIndex,
    Flow<Any?>,
    LoadCallback<SampleStreamGroup>,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    Messenger {

    /**
     * The target is built by createTarget, so kind 18 gets a one-count latch and kind 24 a state
     * flow starting at Uninitialized.
     */
    constructor(kind: Int) : this(kind, createTarget(kind))

    /**
     * Uses kind 0, which is the kind getAvailableBytes2 expects: a FileOutputSettings target.
     */
    constructor(target: FileOutputSettings) : this(0, target)

    /**
     * Kind 11 makes collect run this block against a SafeCollector instead of collecting a
     * SourceFlow.
     */
    constructor(target: suspend FlowCollector<Any?>.() -> Unit) : this(11, target)

    /**
     * The SegmentIndex overrides return fixed values and ignore their arguments: latency and delay
     * 1, count 0, selectValue the given duration, offset, position and seekBy 0.
     */
    override fun getLatency(position: Long, duration: Long): Long = 1L

    /**
     * Depth-first include-or-skip search over preferredFeatures starting at index. It returns the
     * first combination that passes every check, trying larger sets with earlier preferences
     * first. For required R and preferred [A, B], it tries R+A+B, then R+A, then R+B, then R
     * alone. With n preferred features it can make up to 2^n leaf checks, and target must be a
     * CameraDetails.
     */
    fun resolveFeatureGroup(
        sessionSetup: SessionSetup,
        preferredFeatures: ArrayList<*>,
        index: Int,
        selectedFeatures: List<*>
    ): ResolutionResult {
        // Leaf case: every preferred feature has been either taken or skipped, so the candidate
        // group is complete and gets checked.
        if (index >= preferredFeatures.size) {
            // Required features come first, followed by the chosen optional ones in the order they
            // were picked.
            val resolvedFeatureGroup = sessionSetup.requiredFeatures + selectedFeatures
            CameraLog.debug(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = $resolvedFeatureGroup, useCases = " + sessionSetup.useCases,
            )
            // Every element is cast to CameraFeature, so a list holding anything else throws here
            // instead of returning UnresolvedFeatures.
            val featureTypes = resolvedFeatureGroup.map { (it as CameraFeature).type() }

            // Only one feature of each type may be part of a group.
            for (featureType in featureTypes.distinct()) {
                // For example, two FPS_RANGE features in one candidate give a list of size 2,
                // which rejects the candidate so the search can go on to smaller sets.
                val sameType = resolvedFeatureGroup.filter { (it as CameraFeature).type() == featureType }
                if (sameType.size > 1) {
                    return UnresolvedFeatures
                }
            }

            // target is read as camera details only in this leaf branch, so recursion levels above
            // it never touch target.
            val cameraInfo = target as CameraDetails
            val featureGroup = FeatureSet(resolvedFeatureGroup)
            for (feature in resolvedFeatureGroup) {
                // The per-feature support check stops at the first unsupported feature, before the
                // costlier whole-group validation runs.
                if (!(feature as CameraFeature).isSupported(sessionSetup, cameraInfo)) {
                    CameraLog.debug("CameraInfoInternal", "$feature is not supported.")
                    return UnresolvedFeatures
                }
            }

            // Validation reports failure through two exception types. Both are logged at debug
            // level and turned into UnresolvedFeatures rather than passed on, so the search simply
            // moves to the next candidate.
            try {
                FeatureGroupValidator.validate(cameraInfo, sessionSetup, featureGroup)
            } catch (e: IllegalArgumentException) {
                val tag = CameraLog.tagFor("CameraInfoInternal")
                if (CameraLog.isLoggable(3, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return UnresolvedFeatures
            } catch (e: ConfigurationCheckException) {
                val tag = CameraLog.tagFor("CameraInfoInternal")
                if (CameraLog.isLoggable(3, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return UnresolvedFeatures
            }
            // Wraps a new FeatureSet over the same list; featureGroup above is used only for
            // validation.
            return ResolvedFeatures(FeatureSet(resolvedFeatureGroup))
        }

        // Try with the next preferred feature first, then without it.
        val nextIndex = index + 1
        // Branch that includes preferredFeatures[index]. A ResolvedFeatures from it wins at once,
        // so taking an earlier preference always beats any combination without it.
        val resolvedFeatureGroup: ResolutionResult = resolveFeatureGroup(
            sessionSetup,
            preferredFeatures,
            nextIndex,
            selectedFeatures + preferredFeatures[index],
        )
        if (resolvedFeatureGroup is ResolvedFeatures) {
            return resolvedFeatureGroup
        }
        // Branch that skips the feature, reached only after every combination containing it has
        // failed.
        return resolveFeatureGroup(sessionSetup, preferredFeatures, nextIndex, selectedFeatures)
    }

    override fun getDelay(position: Long): Long = 1L

    /**
     * Casts target to SessionFailure; the two methods below return fixed values, null and 1.
     */
    fun getSessionConfig(): SessionFailure {
        return target as SessionFailure
    }

    fun getSessionState(): CryptoSettings? {
        return null
    }

    fun getStateCode(): Int {
        return 1
    }

    /**
     * Called once per stream group as it finishes preparing. The target StreamPeriod's
     * pendingPrepareCount must start at the number of groups, so that only the last call gets past
     * the early return.
     */
    fun finishSetup() {
        val period = target as StreamPeriod
        // Pre-decrement: with 3 groups, the calls see 2, 1, 0, and only the third builds the track
        // list.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // First pass sizes the combined array. Groups with 2 and 3 track groups give 5 slots.
        var totalTrackGroupCount = 0
        for (group in period.streamGroups) {
            group.assertPrepared()
            totalTrackGroupCount += group.trackGroups.length
        }
        val trackGroupArray = arrayOfNulls<TrackGroupInfo>(totalTrackGroupCount)
        var trackGroupIndex = 0
        // Second pass copies in group order. In the example, slots 0–1 come from the first group
        // and slots 2–4 from the second, so the combined indices follow streamGroups order.
        for (group in period.streamGroups) {
            group.assertPrepared()
            val groupCount = group.trackGroups.length
            for (i in 0 until groupCount) {
                group.assertPrepared()
                trackGroupArray[trackGroupIndex] = group.trackGroups.get(i)
                trackGroupIndex++
            }
        }
        // The track list is set before onPrepared, so the callback can read period.trackGroups.
        period.trackGroups = TrackGroupList(trackGroupArray)
        period.callback.onPrepared(period)
    }

    /**
     * Kind 11 runs the stored block; every other kind expects target to be a SourceFlow and wraps
     * the downstream collector in a StateCollector.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            11 -> {
                // SafeCollector is tied to the calling coroutine's context, so the block's emits
                // happen in the collector's context.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (target as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally, so the intercepted continuation is released even when the
                    // block or the downstream collector throws.
                    safeCollector.releaseIntercepted()
                }
            }

            else -> {
                (target as SourceFlow).collect(StateCollector(collector, 0))
            }
        }
    }

    fun getUuid(): UUID {
        return MediaConstants.EMPTY_UUID
    }

    /**
     * onFailure and onCanceled both count the latch down. With the one-count latch that kind 18
     * creates, whichever of success, failure or cancel comes first releases the waiter.
     */
    override fun onFailure(err: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Kind 1 builds an EventDatabase from a schema store got from the wrapped dispatcher. Any
     * other kind builds that SchemaStore from a Context got from a LazyValue target. Each call
     * builds a new object.
     */
    override fun get(): Any {
        val source = target

        return when (kind) {
            1 -> {
                val wallTime = WallTime()
                val taskHandle = TaskHandle(5)
                // target must be another CameraDispatcher whose get returns a SchemaStore, which
                // is the default branch below.
                val schemaStore = (source as CameraDispatcher).get() as SchemaStore
                val config = StoreConfig.DEFAULT
                EventDatabase(wallTime, taskHandle, config, schemaStore)
            }

            else -> {
                val context = (source as LazyValue<*>).get() as Context
                val migrations = SchemaStore.MIGRATIONS
                // Schema version 4 and a fixed database name. The context comes from target's get
                // at each call.
                SchemaStore(4, context, "com.google.android.datatransport.events")
            }
        }
    }

    override fun getCount(): Long {
        return 0L
    }

    /**
     * Target is the LinkedHashSet that createTarget gives by default, so filters keep their
     * insertion order.
     */
    @Suppress("UNCHECKED_CAST")
    fun addLensFacing(lensFacing: Int) {
        // -1 is the only value rejected here. It throws before anything is added.
        Requirements.requireArgument(
            "The specified lens facing is invalid.",
            lensFacing != -1,
        )
        (target as LinkedHashSet<LensFacingFilter>).add(LensFacingFilter(lensFacing))
    }

    /**
     * Failure side of future callbacks. Kinds 5 and 6 close the handle they wrap, kind 8 ignores
     * the failure, and kind 26 reports through the encoder two levels down.
     */
    @Throws(Exception::class)
    override fun onException(re: Throwable) {
        when (kind) {
            5 -> (target as FrameHandle).close()
            6 -> (target as ImageHandle).close()
            8 -> {}
            // Here target is the dispatcher from the encoder success path, and its target is the
            // VideoEncoder. A MediaCodec.CodecException is reported with code 1 and any other
            // error with code 0.
            26 -> {
                val codecException: Boolean = re is MediaCodec.CodecException
                val encoder = (target as CameraDispatcher).target as VideoEncoder
                if (codecException) {
                    encoder.reportError(re.message, 1, re)
                } else {
                    encoder.reportError(re.message, 0, re)
                }
            }

            else -> (target as VideoEncoder).reportError("Unable to acquire InputBuffer.", 0, re)
        }
    }

    private fun handleFailure(error: Throwable) {
    }

    /**
     * Returns target cast to RangedLocation for every position.
     */
    override fun getStream(position: Long): RangedLocation {
        return target as RangedLocation
    }

    override fun isReady(): Boolean {
        return true
    }

    fun onCaptureConfig(sink: DrmEventSink) {
    }

    fun releaseCaptureConfig(sink: DrmEventSink) {
    }

    /**
     * Called when a sample stream group finishes loading. It tells the period's callback, passing
     * the period rather than the group.
     */
    override fun onComplete(source: SampleStreamGroup) {
        val period = target as StreamPeriod
        period.callback.onComplete(period)
    }

    /**
     * publish and send forward with a null callback; the WithCallback forms pass the callback
     * through to the EngineMessenger target.
     */
    override fun publish(topic: String?, message: MessageHandler?) {
        (target as EngineMessenger).publishWithCallback(topic, message, null)
    }

    override fun send(topic: String?, message: ByteBuffer?) {
        (target as EngineMessenger).sendWithCallback(topic, message, null)
    }

    override fun sendWithCallback(
        topic: String?,
        message: ByteBuffer?,
        fkt: ReplyCallback?
    ) {
        (target as EngineMessenger)
            .sendWithCallback(topic, message, fkt)
    }

    override fun publishWithCallback(
        topic: String?,
        message: MessageHandler?,
        fkt: TaskHandle?
    ) {
        (target as EngineMessenger).publishWithCallback(
            topic,
            message,
            fkt,
        )
    }

    override fun subscribe(topic: QueueOptions?): TaskHandle? {
        return (target as EngineMessenger).subscribe(topic)
    }

    /**
     * update retries its lambda on contention, so the lambda must stay free of side effects.
     * FailedRead and Uninitialized are always replaced. LoadedData is replaced only by a strictly
     * newer version: current 3 with new 3 stays, with new 4 it is replaced. ClosedState is never
     * replaced, and UnexpectedState throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateData(newState: StoreState) {
        (target as MutableStateFlow<StoreState>).update { current ->
            when (current) {
                is FailedRead, Uninitialized -> newState
                is LoadedData -> if (newState.version > current.version) newState else current
                is ClosedState -> current
                is UnexpectedState -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun currentState(): StoreState {
        return (target as MutableStateFlow<StoreState>).value
    }

    override fun selectValue(position: Long, duration: Long): Long {
        return duration
    }

    override fun getOffset(position: Long, duration: Long): Long {
        return 0L
    }

    override fun getPosition(position: Long): Long {
        return 0L
    }

    override fun seekBy(position: Long, duration: Long): Long {
        return 0L
    }

    /**
     * Same latch release as onFailure.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Consumes the locked flash mode. getAndSet(null) under the lock means at most one caller sees
     * a given saved value.
     */
    fun flushPending() {
        val capture = target as StillCaptureUseCase
        synchronized(capture.lockedFlashMode) {
            val lockedFlashMode = capture.lockedFlashMode.getAndSet(null)
            if (lockedFlashMode != null) {
                // The mode is reapplied only when the saved value differs from the current one.
                // Either way the saved value is cleared.
                if (lockedFlashMode != capture.currentFlashMode()) {
                    capture.applyFlashMode()
                }
                return
            }
        }
    }

    /**
     * Fixed sentinel returned for every input.
     */
    override fun getUnknownValue(position: Long, duration: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Free space on the volume of the output file's parent directory.
     */
    fun getAvailableBytes2(): Long {
        val outputOptions = target as FileOutputSettings
        try {
            if (outputOptions !is FileOutputSettings) {
                throw AssertionError("Unknown OutputOptions: $outputOptions")
            }
            val parentFile = outputOptions.fileSpec.file.parentFile!!
            val path = parentFile.path
            // A missing parent makes !! throw NullPointerException, a RuntimeException, so that
            // case also lands in the catch.
            return StatFs(path).availableBytes
        } catch (e: RuntimeException) {
            CameraLog.warn(
                "OutputStorageImpl",
                "Fail to access the available bytes.",
                e,
            )
            // On any runtime failure, space is reported as unlimited.
            return Long.MAX_VALUE
        }
    }

    /**
     * Success side of future callbacks. Kinds 5, 6 and 26 ignore success, kind 8 runs the action,
     * and kind 17 completes the nested dispatcher's TaskCompletionSource. trySetResult does not
     * throw if that source is already complete.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5, 6, 26 -> {}
            8 -> (target as PendingAction).run()
            17 -> ((target as CameraDispatcher).target as TaskCompletionSource<Any?>).trySetResult(null)
            18 -> (target as CountDownLatch).countDown()
            else -> {
                // Default kind: result is a freshly acquired encoder input buffer and target is
                // the VideoEncoder.
                val inputBuffer = result as EncoderInputBuffer
                val encoder = target as VideoEncoder
                // The timestamp comes from the encoder's own time source and is set before the
                // terminated check.
                inputBuffer.setTimestampUs(encoder.timeSource.uptimeMicros())
                if (!inputBuffer.terminated.get()) {
                    inputBuffer.inUse = true
                    inputBuffer.prepare()
                    // When the buffer's termination future fails, the kind-26 instance wrapping
                    // this one reports it through onException. Wrapping the future with
                    // nonCancelling keeps a cancel of the callback's future from cancelling the
                    // buffer's.
                    FutureUtils.addCallback(
                        FutureUtils.nonCancelling(inputBuffer.terminationFuture),
                        CameraDispatcher(26, this),
                        encoder.executor,
                    )
                } else {
                    // A buffer already terminated is a caller error here. It is not marked in use
                    // and not prepared.
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
            }
        }
    }

    companion object {

        /**
         * Default targets for the kind-only constructor. Any kind without a case gets the
         * lens-facing set.
         */
        private fun createTarget(kind: Int): Any = when (kind) {
            14 -> KeyCacheMap(5, 1.0f, false)
            16 -> SparseArray<Any>()
            18 -> CountDownLatch(1)
            22 -> AtomicInteger(0)
            24 -> MutableStateFlow<StoreState>(Uninitialized)
            else -> LinkedHashSet<LensFacingFilter>()
        }

        /** Returns the use cases the feature needs when none of them is bound, or null when the feature can be used. */
        @JvmStatic
        fun createFeatureGroupConfig(feature: CameraFeature, useCases: List<CameraUseCase>): UseCaseRequirement? {
            // Bound use cases are grouped by what each feature type needs: still capture, preview
            // or video, any streaming use case, or video alone.
            val hasImageCapture = useCases.any { it is StillCaptureUseCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || UseCaseChecks.isVideoCapture(it) }
            val hasStreamingUseCase = useCases.any {
                it is PreviewUseCase || it is AnalysisUseCase || UseCaseChecks.isVideoCapture(it)
            }
            val hasVideoCapture = useCases.any { UseCaseChecks.isVideoCapture(it) }

            // Each branch gives null when a suitable use case is bound, or else text naming the
            // acceptable use cases. For example, FPS_RANGE with only a still-capture use case
            // names preview, video capture or image analysis.
            val requiredUseCases: String? = when (feature.type()) {
                FeatureKind.IMAGE_FORMAT ->
                    if (hasImageCapture) null else UseCaseKind.IMAGE_CAPTURE.toString()

                FeatureKind.DYNAMIC_RANGE ->
                    if (hasPreviewOrVideo) null else "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE}"

                FeatureKind.FPS_RANGE ->
                    if (hasStreamingUseCase) {
                        null
                    } else {
                        "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE} or ${UseCaseKind.IMAGE_ANALYSIS}"
                    }

                // Stabilization depends on the mode: PREVIEW needs any streaming use case, ON
                // needs video capture, and any other mode needs nothing.
                FeatureKind.VIDEO_STABILIZATION -> when ((feature as StabilizationFeature).mode) {
                    StabilizationSetting.PREVIEW ->
                        if (hasStreamingUseCase) {
                            null
                        } else {
                            "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE} or ${UseCaseKind.IMAGE_ANALYSIS}"
                        }

                    StabilizationSetting.ON ->
                        if (hasVideoCapture) null else UseCaseKind.VIDEO_CAPTURE.toString()

                    else -> null
                }

                FeatureKind.RECORDING_QUALITY ->
                    if (hasVideoCapture) null else UseCaseKind.VIDEO_CAPTURE.toString()
            }
            // The requirement carries the text and the feature, so callers can report which
            // feature lacks which use case.
            if (requiredUseCases != null) {
                return UseCaseRequirement(requiredUseCases, feature)
            }
            return null
        }
    }
}

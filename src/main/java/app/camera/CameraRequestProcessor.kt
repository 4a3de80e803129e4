package app.camera

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk

import capture.CaptureOptions
import capture.CaptureRequestConfig

import inject.ValueProvider

import kotlinx.coroutines.launch

import pipeline.BaseCaptureProcessor
import pipeline.CameraContext
import pipeline.CameraThreads
import pipeline.CaptureProcessor
import pipeline.SessionFlow
import pipeline.TorchController

import quirk.QuirkRegistry

/**
 * Forwards capture requests to the processor from processorProvider, and restores the torch
 * afterwards when a flash capture runs while the torch is on.
 */
class CameraRequestProcessor(
  cameraContext: CameraContext,
  @JvmField val processorProvider: ValueProvider,
  @JvmField val threads: CameraThreads,
  @JvmField val torch: TorchController
) : CaptureProcessor {

  // Whether the camera reports the torch as enabled
  @JvmField
  val torchEnabled: Lazy<Boolean> = lazy { cameraContext.isTorchEnabled }

  // The processor the requests are handed on to
  @JvmField
  val processor: Lazy<BaseCaptureProcessor> = lazy { processorProvider.get() as BaseCaptureProcessor }

  override fun setTargetValue(value: Int) {
    processor.value.targetValue = value
  }

  override suspend fun processCaptureRequests(
    requests: List<CaptureRequestConfig>,
    template: Int,
    captureMode: CaptureOptions?,
    videoResolution: Int,
    fpsMin: Int,
    fpsMax: Int
  ): List<Any?> {
    // The torch has to be restored when a flash capture is submitted while the torch is on
    val restoreTorch = requests.any { request ->
      val enabled = torchEnabled.value
      var templateType = request.templateType
      // Template 3 with the torch off resolves to 4, so nothing is restored; a request type of -1
      // or 5 resolves to 2; any other type is kept.
      val resolvedType =
        if (template == 3 && !enabled) {
          4
        } else if (templateType != -1 && templateType != 5) {
          -1
        } else {
          2
        }
      if (resolvedType != -1) {
        templateType = resolvedType
      }
      templateType == 2
    } && torch.torchState.value == 1

    // Restoring has to wait for these results, because restoreTorch receives them.
    val results = processor.value.processCaptureRequests(
      requests,
      template,
      captureMode,
      videoResolution,
      fpsMin,
      fpsMax
    )
    if (restoreTorch) {
      // Launched on the thread scope so the results are returned without waiting for the restore.
      threads.scope.launch {
        torch.restoreTorch(results)
      }
    }
    return results
  }

  override fun createSessionFlow(template: Int, captureMode: Int): SessionFlow {
    val value = processor.value
    return SessionFlow(value, template, captureMode)
  }

  companion object {
    /**
     * Read once, when the class is first loaded.
     */
    @JvmField
    val hasTorchClosedQuirk: Boolean =
      QuirkRegistry.getQuirks().get(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
  }
}

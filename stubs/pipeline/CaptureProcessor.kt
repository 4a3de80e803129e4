// Stand-in for CameraX's capture request processor interface.
package pipeline

import capture.CaptureOptions
import capture.CaptureRequestConfig

interface CaptureProcessor {
    fun setTargetValue(value: Int)

    suspend fun processCaptureRequests(
        requests: List<CaptureRequestConfig>,
        template: Int,
        captureMode: CaptureOptions?,
        videoResolution: Int,
        fpsMin: Int,
        fpsMax: Int
    ): List<Any?>

    fun createSessionFlow(template: Int, captureMode: Int): SessionFlow
}

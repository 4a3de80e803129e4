// Stand-in for CameraX's camera-pipe capture processor.
package pipeline;

import capture.CaptureOptions;
import capture.CaptureRequestConfig;
import java.util.ArrayList;
import java.util.List;

public class BaseCaptureProcessor {
    public int targetValue;
    /** The requests handed to the camera, in order. */
    public final List<CaptureRequestConfig> submitted = new ArrayList<>();

    /** Submits the requests to the camera; the results are one entry per request. */
    public List<Object> processCaptureRequests(List<CaptureRequestConfig> requests, int template,
            CaptureOptions captureMode, int videoResolution, int fpsMin, int fpsMax) {
        submitted.addAll(requests);
        return new ArrayList<>(requests);
    }
}

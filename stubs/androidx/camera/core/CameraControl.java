// Stand-in for CameraX's camera control: applies each change to the camera and completes its future.
package androidx.camera.core;

import java.util.concurrent.CompletableFuture;

public class CameraControl {
    public final Camera camera;

    public CameraControl(Camera camera) {
        this.camera = camera;
    }

    public CompletableFuture<Void> enableTorch(boolean torch) {
        camera.torch = torch;
        return CompletableFuture.completedFuture(null);
    }

    /** Fails the future with IllegalArgumentException for a ratio outside the camera's range. */
    public CompletableFuture<Void> setZoomRatio(float ratio) {
        ZoomState zoom = camera.zoomState;
        if (ratio < zoom.minZoomRatio || ratio > zoom.maxZoomRatio) {
            return CompletableFuture.failedFuture(new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range [" + zoom.minZoomRatio + " , " + zoom.maxZoomRatio + "]"));
        }
        zoom.zoomRatio = ratio;
        return CompletableFuture.completedFuture(null);
    }

    /** Fails the future with IllegalArgumentException when the metering point lies outside the frame. */
    public CompletableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        if (action.x < 0 || action.x > 1 || action.y < 0 || action.y > 1) {
            return CompletableFuture.failedFuture(new IllegalArgumentException("No valid metering point"));
        }
        camera.focusAction = action;
        return CompletableFuture.completedFuture(new FocusMeteringResult(action));
    }

    public CompletableFuture<Void> cancelFocusAndMetering() {
        camera.focusAction = null;
        return CompletableFuture.completedFuture(null);
    }

    /** Completes with the index now in force; an index outside the camera's range fails the future. */
    public CompletableFuture<Integer> setExposureCompensationIndex(int index) {
        if (index < camera.minExposureIndex || index > camera.maxExposureIndex) {
            return CompletableFuture.failedFuture(new IllegalArgumentException("Requested index out of the range [" + camera.minExposureIndex + ", " + camera.maxExposureIndex + "]"));
        }
        camera.exposureIndex = index;
        return CompletableFuture.completedFuture(index);
    }
}

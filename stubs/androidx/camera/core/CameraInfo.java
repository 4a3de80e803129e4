// Stand-in for CameraX's camera info: reports the camera's state.
package androidx.camera.core;

public class CameraInfo {
    public final Camera camera;

    public CameraInfo(Camera camera) {
        this.camera = camera;
    }

    /** The camera's live state object (it changes as the camera does). */
    public CameraState getCameraState() {
        return camera.cameraState;
    }

    /** The camera's live zoom state (it changes as the zoom does). */
    public ZoomState getZoomState() {
        return camera.zoomState;
    }

    public boolean isZslSupported() {
        return camera.zslSupported;
    }
}

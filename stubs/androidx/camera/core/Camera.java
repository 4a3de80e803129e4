// Stand-in for CameraX's camera: one device keeping the torch, zoom, exposure and focus state it is given.
package androidx.camera.core;

public class Camera {
    public boolean torch;
    public final ZoomState zoomState = new ZoomState(1f, 1f, 8f);
    public int exposureIndex;
    public final int minExposureIndex = -12, maxExposureIndex = 12;
    public FocusMeteringAction focusAction;
    public final CameraState cameraState = new CameraState(CameraState.OPEN);
    public boolean zslSupported;
    private final CameraControl control = new CameraControl(this);
    private final CameraInfo info = new CameraInfo(this);

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}

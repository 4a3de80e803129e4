// Stand-in for CameraX's zoom state.
package androidx.camera.core;

/**
 * Unlike CameraX's ZoomState, an interface read through getters that also gives a linear zoom,
 * this stub is a plain class with fields and no linear zoom.
 */
public class ZoomState {
    public float zoomRatio;
    public final float minZoomRatio, maxZoomRatio;

    public ZoomState(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }
}

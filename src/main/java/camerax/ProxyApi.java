/*
 * Casts the untyped objects decoded from channel messages to CameraX CameraControl or CameraInfo
 * and forwards each call. Futures and values are handed back unchanged, for the handlers to reply
 * with.
 */
package camerax;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;
import java.util.concurrent.CompletionStage;

/** Makes the CameraControl and CameraInfo calls the camerax channels ask for. */
public class ProxyApi {
    public final ProxyApiRegistrar registrar;

    public ProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    /**
     * The returned stage settles when the camera finishes. A control that is not a CameraControl
     * throws ClassCastException at the cast, before any camera call.
     */
    public CompletionStage<?> enableTorch(Object control, boolean torch) {
        return ((CameraControl) control).enableTorch(torch);
    }

    public CompletionStage<?> setZoomRatio(Object control, float ratio) {
        return ((CameraControl) control).setZoomRatio(ratio);
    }

    public CompletionStage<?> startFocusAndMetering(Object control, Object action) {
        // action must be a FocusMeteringAction, such as one registered through the
        // FocusMeteringAction constructor channel.
        return ((CameraControl) control).startFocusAndMetering((FocusMeteringAction) action);
    }

    public CompletionStage<?> cancelFocusAndMetering(Object control) {
        return ((CameraControl) control).cancelFocusAndMetering();
    }

    public CompletionStage<?> setExposureCompensationIndex(Object control, int index) {
        // index is passed straight through; its range is not checked here.
        return ((CameraControl) control).setExposureCompensationIndex(index);
    }

    public Object getCameraState(Object info) {
        // The info getters return CameraX objects as they are; the camerax codec writes any
        // non-standard value as a registry identifier, adding it first if it is new.
        return ((CameraInfo) info).getCameraState();
    }

    public Object getZoomState(Object info) {
        return ((CameraInfo) info).getZoomState();
    }

    public boolean isZslSupported(Object info) {
        return ((CameraInfo) info).isZslSupported();
    }
}

/*
 * Robolectric tests send pigeon messages for CameraControl and CameraInfo through the Dart helper,
 * then check both the replies and the camera state behind registry instances 0 and 1. A one-item
 * reply list carries a result. An error comes back as a list whose first item is the exception's
 * simple class name. Unbinding a channel leaves the call unanswered, so the reply is null.
 */
package camerax;

import static org.junit.Assert.*;

import androidx.camera.core.*;
import java.util.*;
import mx.orvian.camara.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platform.compat.CameraControlSetup;
import platform.compat.CameraInfoSetup;

@RunWith(RobolectricTestRunner.class)
public class CameraxChannelsTest {
    final Dart d = new Dart();
    final CameraControl control = (CameraControl) d.app.camerax.registry.getInstance(0);
    final CameraInfo info = (CameraInfo) d.app.camerax.registry.getInstance(1);

    Object call(String method, Object... args) {
        return d.call(d.app.camerax.getCodec(), "dev.flutter.pigeon.camera_android_camerax." + method, Arrays.asList(args));
    }

    /**
     * Unwraps a successful reply and fails the test if the reply is a longer error list.
     */
    Object result(String method, Object... args) {
        List<?> reply = (List<?>) call(method, args);
        assertEquals(1, reply.size());
        return reply.get(0);
    }

    @Test
    public void cameraControl() {
        assertNull(result("CameraControl.enableTorch", control, true));
        assertTrue(control.camera.torch);
        assertNull(result("CameraControl.setZoomRatio", control, 2.0));
        assertEquals(2f, ((ZoomState) result("CameraInfo.getZoomState", info)).zoomRatio, 0);
        // A zoom ratio of 20 is refused with IllegalArgumentException.
        assertEquals("IllegalArgumentException", ((List<?>) call("CameraControl.setZoomRatio", control, 20.0)).get(0));
        // Creates a focus metering action under identifier 20 from the Dart side;
        // startFocusAndMetering then returns that same action in its result.
        assertNull(result("FocusMeteringAction.pigeon_defaultConstructor", 20L, 0.5, 0.5));
        Object action = d.app.camerax.registry.getInstance(20);
        assertSame(action, ((FocusMeteringResult) result("CameraControl.startFocusAndMetering", control, action)).action);
        assertNull(result("CameraControl.cancelFocusAndMetering", control));
        assertNull(control.camera.focusAction);
        assertEquals(2, result("CameraControl.setExposureCompensationIndex", control, 2));
        // An index of 99 yields a three-item error reply instead of a one-item result.
        assertEquals(3, ((List<?>) call("CameraControl.setExposureCompensationIndex", control, 99)).size());
    }

    @Test
    public void cameraInfo() {
        assertEquals(CameraState.OPEN, ((CameraState) result("CameraInfo.getCameraState", info)).type);
        assertEquals(false, result("CameraInfo.isZslSupported", info));
        control.camera.zslSupported = true;
        assertEquals(true, result("CameraInfo.isZslSupported", info));
    }

    @Test
    public void nullApiUnbinds() {
        CameraControlSetup.setUp(d.app.engine, null);
        CameraInfoSetup.setUp(d.app.engine, null);
        assertNull(call("CameraControl.enableTorch", control, true));
        assertNull(call("CameraInfo.isZslSupported", info));
        // A null API only unbinds the channels, while setting up on a null engine throws.
        assertThrows(NullPointerException.class, () -> CameraControlSetup.setUp(null, null));
        assertThrows(NullPointerException.class, () -> CameraInfoSetup.setUp(null, null));
    }
}

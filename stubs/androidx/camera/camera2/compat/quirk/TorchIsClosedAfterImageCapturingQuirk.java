// Stand-in for CameraX's camera2 quirk: the torch goes off after an image capture.
package androidx.camera.camera2.compat.quirk;

public class TorchIsClosedAfterImageCapturingQuirk {
}

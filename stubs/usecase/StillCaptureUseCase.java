// Stand-in for CameraX's image capture use case.
package usecase;

import java.util.concurrent.atomic.AtomicReference;

public class StillCaptureUseCase implements CameraUseCase {
    /** A flash mode waiting to be applied; also the lock. */
    public final AtomicReference<Integer> lockedFlashMode = new AtomicReference<>();
    public int flashMode;
    /** The flash mode the camera was last given. */
    public Integer cameraFlashMode;

    public int currentFlashMode() {
        return flashMode;
    }

    public void applyFlashMode() {
        cameraFlashMode = currentFlashMode();
    }
}

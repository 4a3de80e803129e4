// Stand-in for CameraX's focus-metering result.
package androidx.camera.core;

public class FocusMeteringResult {
    public final FocusMeteringAction action;

    public FocusMeteringResult(FocusMeteringAction action) {
        this.action = action;
    }
}

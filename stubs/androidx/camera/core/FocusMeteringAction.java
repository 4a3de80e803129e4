// Stand-in for CameraX's focus-metering action: one metering point in normalized frame coordinates.
package androidx.camera.core;

public class FocusMeteringAction {
    public final float x, y;

    public FocusMeteringAction(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

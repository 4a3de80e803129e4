// Stand-in for CameraX's camera state.
package androidx.camera.core;

public class CameraState {
    public static final int OPEN = 2;
    public int type;

    public CameraState(int type) {
        this.type = type;
    }
}

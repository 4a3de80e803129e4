// Stand-in for CameraX's internal camera.
package h0;

public interface i0_2 {
    k9.c_2 release();
}

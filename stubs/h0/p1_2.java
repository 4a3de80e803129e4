// Stand-in for CameraX's image reader.
package h0;

public interface p1_2 {
    b0.m1_2 acquireLatestImage();
}

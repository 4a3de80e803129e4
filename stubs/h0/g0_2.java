// Stand-in for CameraX's camera info.
package h0;

public class g0_2 {
}

// Stand-in for CameraX's image proxy.
package b0;

public interface m1_2 {
}

// Stand-in for CameraX's image-available listener.
package h0;

public interface o1_2 {
    void f(p1_2 reader);
}

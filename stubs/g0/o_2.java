// Stand-in for CameraX's processing request.
package g0;

public class o_2 {
    public int a;
}

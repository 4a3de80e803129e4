// Stand-in for CameraX's capture-request error.
package g0;

public class e {
    public final int a;
    public final b0.f1_2 b;

    public e(int requestId, b0.f1_2 error) {
        a = requestId;
        b = error;
    }
}

// Stand-in for CameraX's immediate future.
package m0;

public class i_2 {
    public static final k9.c_2 n = done();

    private static k9.c_2 done() {
        l1.i_2 f = new l1.i_2();
        f.a(null);
        return f;
    }
}

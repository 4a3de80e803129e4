// Stand-in for a minified CameraX shutdown step run once the camera repository is deinitialised.
package a6;

public class b_2 implements Runnable {
    public final int kind;
    public final Object a, b;

    public b_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    // Kind 3: the repository is down, so CameraX shutdown completes.
    @Override public void run() {
        ((l1.i_2) b).a(null);
    }
}

// Stand-in for CameraX's ScreenFlashWrapper.
package n0;

public class h_2 {
    public final Object b = new Object();
    public Runnable d; // the pending listener
    public int a; // apply steps run

    // Runs the pending apply step: counts it and notifies the pending listener once.
    public void c() {
        a++;
        if (d != null) {
            d.run();
            d = null;
        }
    }
}

// Stand-in for CameraX's image-analysis analyzer.
package b0;

public class r1_2 {
    public final Object l = new Object();
    public int n;
    public m1_2 m;

    // Takes the next image from reader.
    public void d(h0.p1_2 reader) {
        m = reader.acquireLatestImage();
    }
}

// Stand-in for CameraX's CaptureNode.
package g;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public Object l; // the current g0.o_2 request, or null
    public final List<Object> m = new ArrayList<>(); // images and errors sent on

    public void l(b0.m1_2 image) {
        m.add(image);
    }

    // Fails the current request with e.
    public void n(g0.e e) {
        l = null;
        m.add(e);
    }
}

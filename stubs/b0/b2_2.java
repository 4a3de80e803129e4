// Stand-in for CameraX's display-rotation listener holder.
package b0;

import android.view.OrientationEventListener;
import java.util.Collection;

public class b2_2 {
    public final Object a = new Object();
    public OrientationEventListener b;
    public Collection<Object> c;
    public int d;
}

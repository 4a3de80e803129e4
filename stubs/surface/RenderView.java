// Stand-in for the Flutter render surface view (the host view itself).
package surface;

import android.content.Context;
import platform.HostView;

public class RenderView extends HostView {
    public RenderView(Context context) {
        super(context);
    }
}

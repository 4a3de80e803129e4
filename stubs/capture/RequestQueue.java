// Stand-in for CameraX's take-picture request queue.
package capture;

import java.util.ArrayDeque;
import java.util.Collection;

public class RequestQueue {
    public final Collection<CaptureCallbacks> pending = new ArrayDeque<>();
}

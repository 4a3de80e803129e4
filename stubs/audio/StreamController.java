// Stand-in for CameraX's audio stream.
package audio;

import core.ReleasableResource;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class StreamController {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;
    public final ReleasableResource resources;

    public StreamController(Executor executor, ReleasableResource resources) {
        this.executor = executor;
        this.resources = resources;
    }
}

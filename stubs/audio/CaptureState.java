// Stand-in for CameraX's audio capture flags.
package audio;

import java.util.concurrent.atomic.AtomicBoolean;

public class CaptureState {
    public final AtomicBoolean stopped = new AtomicBoolean();
}

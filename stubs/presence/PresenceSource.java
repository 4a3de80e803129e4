// Stand-in for camera-pipe's camera presence source.
package presence;

import async.CancellableJob;
import java.util.concurrent.atomic.AtomicBoolean;

public class PresenceSource {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public CancellableJob collectJob;
}

// Stand-in for CameraX's camera presence monitor.
package encoding;

import app.bridge.AvailabilityTracker;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import presence.PresenceSource;

public class PresenceMonitor {
    public final AtomicBoolean stopped = new AtomicBoolean();
    public final AvailabilityTracker tracker;
    public final PresenceSource source;
    public final Lazy<?> graphHolder;

    public PresenceMonitor(AvailabilityTracker tracker, PresenceSource source, Lazy<?> graphHolder) {
        this.tracker = tracker;
        this.source = source;
        this.graphHolder = graphHolder;
    }
}

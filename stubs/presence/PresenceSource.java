// Stand-in for camera-pipe's camera presence source.
package presence;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.Job;

public class PresenceSource {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public Job collectJob;
}

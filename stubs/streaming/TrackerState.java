// Stand-in for ExoPlayer's HLS playlist tracker state.
package streaming;

import java.util.HashMap;
import java.util.Map;

public class TrackerState {
    public final Map<Object, Object> bundles = new HashMap<>();
}

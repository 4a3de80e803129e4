// Stand-in for ExoPlayer's HLS playlist refresh task.
package streaming;

import handlers.TrackerRef;

public class PlaylistRefresher {
    public final TrackerRef trackerRef;

    public PlaylistRefresher(TrackerRef trackerRef) {
        this.trackerRef = trackerRef;
    }
}

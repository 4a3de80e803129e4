// Stand-in for ExoPlayer's HLS playlist tracker.
package streaming;

public class PlaylistTracker {
    public final TrackerState state = new TrackerState();
}

// Stand-in for ExoPlayer's track group.
package media;

public class TrackGroupInfo {
}

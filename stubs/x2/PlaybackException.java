// Stand-in for ExoPlayer's playback exception.
package x2;

public class PlaybackException extends Exception {
}

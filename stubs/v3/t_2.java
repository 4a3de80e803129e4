// Stand-in for ExoPlayer's WAV seeker.
package v3;

public class t_2 {
    public long e, j; // samples per second, sample count
}

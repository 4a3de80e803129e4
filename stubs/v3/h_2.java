// Stand-in for ExoPlayer's seek-position mapper.
package v3;

public interface h_2 {
    long i(long position);
}

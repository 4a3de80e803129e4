// Stand-in for ExoPlayer's per-group track-info factory.
package q3;

public interface n_2 {
    g9.b1_2 c(int index, q2.t0_2 group, int[] flags);
}

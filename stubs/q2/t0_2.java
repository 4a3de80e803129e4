// Stand-in for ExoPlayer's track group.
package q2;

public class t0_2 {
    public int a;
}

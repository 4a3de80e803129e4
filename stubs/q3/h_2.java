// Stand-in for ExoPlayer's per-position track info.
package q3;

public class h_2 {
    public final int a, c, e;
    public final q2.t0_2 b;
    public final k_2 d;

    public h_2(int index, q2.t0_2 group, int position, k_2 owner, int flags) {
        a = index;
        b = group;
        c = position;
        d = owner;
        e = flags;
    }
}

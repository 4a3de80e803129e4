// Stand-in for a CameraX use-case config key.
package b0;

public class q2_2 {
    public h0.d3_2 q(h0.g0_2 info, Object a, Object b) {
        return new h0.d3_2(info, a, b);
    }
}

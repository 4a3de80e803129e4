// Stand-in for a CameraX use-case config.
package h0;

public class d3_2 {
    public final g0_2 a;
    public final Object b, c;

    public d3_2(g0_2 info, Object b, Object c) {
        a = info;
        this.b = b;
        this.c = c;
    }
}

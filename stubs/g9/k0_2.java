// Stand-in for Guava's ImmutableList factory.
package g9;

public class k0_2 {
    public static h0_2 i() {
        return new h0_2();
    }
}

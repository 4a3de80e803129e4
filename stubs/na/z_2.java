// Stand-in for the Flutter channel library's method call.
package na;

public class z_2 {
    public final String m;
    public final Object n;

    public z_2(String method, Object arguments) {
        this.m = method;
        this.n = arguments;
    }
}

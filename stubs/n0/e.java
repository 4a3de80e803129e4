// Stand-in for a minified pair.
package n0;

public class e {
    public final Object a, b;

    public e(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}

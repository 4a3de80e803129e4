// Stand-in for Kotlin's Pair.
package cb;

public class g_2 {
    public final Object a, b;

    public g_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}

// Stand-in for Kotlin's one-argument function.
package pb;

public interface l_2 {
    Object a(Object arg);
}

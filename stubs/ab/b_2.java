// Stand-in for a minified view predicate.
package ab;

public interface b_2 {
    boolean b(android.view.View view);
}

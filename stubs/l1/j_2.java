// Stand-in for the concurrent-futures resolver.
package l1;

public interface j_2 {
    Object o(i_2 completer);
}

// Stand-in for a minified function interface.
package j;

public interface a_2 {
    Object apply_2(Object value);
}

// Stand-in for a minified consumer.
package t2;

public interface f_2 {
    void accept(Object value);
}

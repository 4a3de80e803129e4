// Stand-in for a library consumer interface.
package functional;

public interface Sink {
    void accept(Object value);
}

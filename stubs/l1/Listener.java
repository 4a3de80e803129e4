// Stand-in for a minified completion listener.
package l1;

public interface Listener {
    void complete(Object value);
}

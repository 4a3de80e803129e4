// Stand-in for a minified controller run as a coroutine.
package z;

public interface Controller {
    void run();
}

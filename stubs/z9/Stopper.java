// Stand-in for a minified stoppable component.
package z9;

public interface Stopper {
    void stop();
}

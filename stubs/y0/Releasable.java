// Stand-in for the recorder library's releasable resource.
package y0;

public interface Releasable {
    void release();
}

// Stand-in for a minified fixed-size cache.
package pool;

public class SizedCache {
    public final int size;

    public SizedCache(int size) {
        this.size = size;
    }
}

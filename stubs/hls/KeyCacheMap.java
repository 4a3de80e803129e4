// Stand-in for ExoPlayer's HLS key cache.
package hls;

import java.util.LinkedHashMap;

public class KeyCacheMap extends LinkedHashMap<Object, Object> {
    public KeyCacheMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}

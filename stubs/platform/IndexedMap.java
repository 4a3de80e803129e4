// Stand-in for a minified name-to-value map.
package platform;

import java.util.HashMap;

public class IndexedMap extends HashMap<Object, Object> {
    public IndexedMap(int capacity) {
        super(capacity);
    }
}

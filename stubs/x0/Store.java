// Stand-in for a minified store of entries.
package x0;

import java.util.HashMap;

public class Store {
    public final Object lock = new Object();
    public final HashMap<Key, Entry> entries = new HashMap<>();

    public void releaseEntry(Entry entry) {
        entry.released = true;
    }
}

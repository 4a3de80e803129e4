// Stand-in for a minified cache over a shared store.
package x0;

import java.util.ArrayList;
import java.util.Set;

public class Cache {
    public Object owner;
    public Store store;
    public Set<Key> keys;
    public final ArrayList<Runnable> pendingWork = new ArrayList<>();

    public void flushPending() {
        for (Runnable work : pendingWork) {
            work.run();
        }
        pendingWork.clear();
    }
}

// Stand-in for a library's atomically swapped state.
package atomics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AtomicState {
    public static final AtomicReferenceFieldUpdater<AtomicState, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "value");
    public volatile Object value;
}

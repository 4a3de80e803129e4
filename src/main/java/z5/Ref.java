package z5;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to one registered instance; equal only to itself, also once cleared. */
public class Ref extends WeakReference<Object> {
    public Ref(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}

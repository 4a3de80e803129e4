// Stand-in for a Kotlin lazy value.
package lazyinit;

import java.util.function.Supplier;

public class LazyHolder {
    private Supplier<?> init;
    private Object value;

    public LazyHolder(Supplier<?> init) {
        this.init = init;
    }

    /** Creates the value on the first call, then returns the cached one. */
    public synchronized Object getValue() {
        if (init != null) {
            value = init.get();
            init = null;
        }
        return value;
    }

    public synchronized boolean isInitialized() {
        return init == null;
    }
}

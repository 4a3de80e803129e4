// Stand-in for a library's atomic-state factory.
package support;

import atomics.AtomicState;

public class AtomicFactory {
    public static AtomicState create(Object initial) {
        AtomicState state = new AtomicState();
        state.value = initial;
        return state;
    }
}

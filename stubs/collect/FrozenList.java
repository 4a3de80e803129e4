// Stand-in for the collections library's immutable list.
package collect;

import java.util.Collections;

public abstract class FrozenList extends platform.compat.ImmutableList {
    public static final FrozenListIterator EMPTY_ITERATOR = new FrozenListIterator(Collections.emptyList(), 0);

    /** An immutable list of elements[0..length), keeping the array without copying. */
    public static FrozenArrayList asFrozenList(Object[] elements, int length) {
        return length == 0 ? FrozenArrayList.EMPTY : new FrozenArrayList(elements, length);
    }
}

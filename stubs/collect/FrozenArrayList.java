// Stand-in for the collections library's array-backed immutable list.
package collect;

public class FrozenArrayList extends FrozenList {
    public static final FrozenArrayList EMPTY = new FrozenArrayList(new Object[0], 0);
    public final Object[] array;
    public final int size;

    public FrozenArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return size;
    }

    @Override
    public Object get(int index) {
        return array[geocoding.pigeon.IndexChecks.checkElementIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }
}

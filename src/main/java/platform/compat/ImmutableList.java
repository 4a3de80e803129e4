package platform.compat;

import java.util.AbstractList;

/** An immutable list over a range of a backing array that its views share. */
public abstract class ImmutableList extends AbstractList<Object> {
    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        geocoding.pigeon.IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }
}

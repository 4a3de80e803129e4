/*
 * Presents length elements starting at offset within a parent ImmutableList, reading through the
 * array the parent reports instead of holding its own.
 */
package platform.compat;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList delegate;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList parentList, int offset, int length) {
        this.delegate = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int internalArrayEnd() {
        // Both bounds are in backing-array positions: parent start 2, offset 3 and length 4 give
        // start 5 and end 9.
        return delegate.internalArrayStart() + offset + length;
    }

    @Override
    public final int internalArrayStart() {
        return delegate.internalArrayStart() + offset;
    }

    @Override
    public final Object[] internalArray() {
        return delegate.internalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        geocoding.pigeon.IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
        // Indexes are checked against this view's length, then shifted by offset and requested
        // from the parent rather than wrapping this view.
        return delegate.subList(offset + fromIndex, offset + toIndex);
    }

    @Override
    public final Object get(int index) {
        geocoding.pigeon.IndexChecks.checkElementIndex(index, length);
        return delegate.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}

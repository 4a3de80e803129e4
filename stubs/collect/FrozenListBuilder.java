// Stand-in for the collections library's immutable-list builder.
package collect;

public class FrozenListBuilder {
    /** oldCapacity when it holds minCapacity, else about 1.5 times it and at least minCapacity. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        if (minCapacity <= oldCapacity) return oldCapacity;
        return Math.max(minCapacity, oldCapacity + (oldCapacity >> 1) + 1);
    }
}

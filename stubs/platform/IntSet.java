// Stand-in for a minified set of ints.
package platform;

import java.util.HashSet;

public class IntSet extends HashSet<Integer> {
    public IntSet(int capacity) {
        super(capacity);
    }
}

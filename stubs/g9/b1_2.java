// Stand-in for Guava's ImmutableList.
package g9;

import java.util.AbstractList;

public class b1_2 extends AbstractList<Object> {
    private final Object[] a;

    public b1_2(Object[] a) {
        this.a = a;
    }

    @Override public Object get(int i) {
        return a[i];
    }

    @Override public int size() {
        return a.length;
    }
}

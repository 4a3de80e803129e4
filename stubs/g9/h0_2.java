// Stand-in for Guava's ImmutableList.Builder.
package g9;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    private final List<Object> a = new ArrayList<>();

    /**
     * Adds null; Guava's Builder throws.
     */
    public h0_2 b(Object element) {
        a.add(element);
        return this;
    }

    public b1_2 f() {
        return new b1_2(a.toArray());
    }
}

// Stand-in for a minified Long mapping function.
package f1;

import java.util.function.Function;

public class y_2 {
    public final Function<Long, Object> a;

    public y_2(Function<Long, Object> a) {
        this.a = a;
    }

    public Object o(Long value) {
        return a.apply(value);
    }
}

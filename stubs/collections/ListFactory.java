// Stand-in for the Kotlin library's listOf.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    public static List<Object> listOf(Object... items) {
        return Arrays.asList(items);
    }
}

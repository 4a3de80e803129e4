// Stand-in for the Kotlin library's Array.joinToString.
package collections;

import java.util.Arrays;
import java.util.stream.Collectors;
import kotlin.jvm.functions.Function1;

public final class ArrayJoiner {
    /** Joins transform(e) of each item with ", " between "[" and "]"; mask 25 names which arguments were given. */
    public static String joinToString(Object[] items, Function1<Object, ?> transform, int mask) {
        return Arrays.stream(items).map(e -> String.valueOf(transform.invoke(e))).collect(Collectors.joining(", ", "[", "]"));
    }
}

// Stand-in for the Kotlin library's one-element listOf.
package db;

import java.util.List;

public final class Lists {
    public static List<Object> listOf(Object item) {
        return collections.ListFactory.listOf(item);
    }
}

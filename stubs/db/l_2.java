// Stand-in for a minified Kotlin collections helper.
package db;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    /** A new list of list's elements followed by element; list is left unchanged. */
    public static List<?> v(Object element, List<?> list) {
        List<Object> out = new ArrayList<>(list);
        out.add(element);
        return out;
    }
}

// Stand-in for Kotlin's mapOf(pairs).
package db;

import java.util.LinkedHashMap;
import java.util.Map;

public class w_2 {
    public static Map<Object, Object> c(cb.g_2[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (cb.g_2 p : pairs) {
            map.put(p.a, p.b);
        }
        return map;
    }
}

// Stand-in for a minified owner of registered entries.
package n;

import java.util.HashSet;
import java.util.Set;

public class g_2 {
    public final Entries b = new Entries();

    public static class Entries {
        public final Set<f_2> a = new HashSet<>();

        public void c(f_2 entry) {
            a.remove(entry);
        }
    }
}

// Stand-in for a minified owner of waiters.
package r;

import java.util.ArrayList;
import java.util.Collection;

public class a2_2 {
    public final Object d = new Object();
    public final Collection<Object> f = new ArrayList<>();
}

// Stand-in for a minified owner of running jobs.
package r;

import java.util.ArrayList;
import java.util.Collection;

public class i3_2 {
    public final Object k = new Object();
    public final Collection<Object> w = new ArrayList<>();
}

// Stand-in for the share plugin's state.
package y9;

import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public final AtomicBoolean m = new AtomicBoolean();
    public Object l; // the pending share
}

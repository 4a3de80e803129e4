// Stand-in for a minified CameraX data source fetched in the background.
package a0;

import java.util.concurrent.Callable;

public class i_2 {
    public final Callable<?> a;

    public i_2(Callable<?> a) {
        this.a = a;
    }
}

// Stand-in for the geolocator plugin's location tracker.
package d6;

import java.util.function.Consumer;

public class g_2 {
    public Object f;
    public final Consumer<Object> r;

    public g_2(Consumer<Object> request) {
        r = request;
    }

    // Requests location updates with options f.
    public void h(Object f) {
        r.accept(f);
    }
}

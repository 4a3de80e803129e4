// Stand-in for the geolocator plugin's last-known-location request.
package b6;

import android.location.Location;

public class f_2 {
    public final na.p_2 r;

    public f_2(na.p_2 r) {
        this.r = r;
    }

    public void a(Location location) {
        r.b(location);
    }

    public void b(c6.c_2 error) {
        r.d(error.toString(), error.a(), null);
    }
}

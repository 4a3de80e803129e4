package app.vsync;

import android.location.Geocoder;
import plugin.camera.GeocodeCallback;

/**
 * Hands a GeocodeCallback back as the platform's Geocoder.GeocodeListener, unchanged.
 */
public final class ListenerCompat {
    public static Geocoder.GeocodeListener asGeocodeListener(GeocodeCallback callback) {
        return callback;
    }
}

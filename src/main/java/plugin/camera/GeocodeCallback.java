/*
 * Receives geocoder results and errors and reposts each to the main looper as a DispatchTask, kind
 * 1 or 0. The task then sends it over the holder's registrar channel.
 */
package plugin.camera;

import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final PluginHolder holder;

    public GeocodeCallback(PluginHolder holder) {
        this.holder = holder;
    }

    public final void onError(String err) {
        DispatchTask task = new DispatchTask(0, this, err);
        new Handler(Looper.getMainLooper()).post(task);
    }

    public final void onGeocode(List results) {
        // Null results fail here on the geocoder's thread, before anything is posted.
        results.getClass();
        DispatchTask task = new DispatchTask(1, this, results);
        new Handler(Looper.getMainLooper()).post(task);
    }
}

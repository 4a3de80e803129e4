/*
 * Serves the Geocoder channels. Index 0 creates a Geocoder and registers it under Dart's
 * identifier, 1 to 4 run reverse and forward lookups, and 5 asks whether a geocoder is present.
 * Blocking lookups reply with their address list. Listener lookups reply null at once and hand
 * their results to the listener. An IOException from a blocking lookup is rethrown unchecked, so
 * no reply is sent.
 */
package handlers;

import android.location.Geocoder;
import api.ApiRegistrar;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import plugin.camera.PluginHolder;

/** Serves one Geocoder channel; the listener calls answer at once and report through the listener. */
public final class GeocoderHandler implements oa.MessageHandler {
    public final PluginHolder holder;
    public final int index;

    public GeocoderHandler(PluginHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, oa.c_2 reply) {
        List<?> args = (List<?>) message;
        // The registrar supplies the Context for new Geocoders and the registry they are added to.
        ApiRegistrar registrar = holder.plugin;
        Object result = null;
        try {
            switch (index) {
                case 0: {
                    // [identifier, locale or null]
                    Locale locale = (Locale) args.get(1);
                    // Without a locale, the Geocoder uses the device's default locale.
                    Geocoder geocoder = locale == null ? new Geocoder(registrar.context) : new Geocoder(registrar.context, locale);
                    // Registered under Dart's identifier, so later messages decode args[0] back to
                    // this Geocoder.
                    registrar.registry.addDartCreatedInstance(geocoder, ((Number) args.get(0)).longValue());
                    break;
                }
                case 1:
                    // Arguments are [geocoder, latitude, longitude, maxResults, listener]; numbers
                    // arrive as Number, so, for example, maxResults 5 is read with intValue.
                    geocoder(args).getFromLocation(number(args, 1).doubleValue(), number(args, 2).doubleValue(),
                            number(args, 3).intValue(), (Geocoder.GeocodeListener) args.get(4));
                    break;
                case 2:
                    // Blocks until the lookup finishes; its Address objects are instances that the
                    // geocoding codec writes by identifier.
                    result = geocoder(args).getFromLocation(number(args, 1).doubleValue(), number(args, 2).doubleValue(), number(args, 3).intValue());
                    break;
                case 3:
                    // Arguments are [geocoder, location name, maxResults, listener]; the reply is
                    // null and the results go to the listener.
                    geocoder(args).getFromLocationName((String) args.get(1), number(args, 2).intValue(), (Geocoder.GeocodeListener) args.get(3));
                    break;
                case 4:
                    result = geocoder(args).getFromLocationName((String) args.get(1), number(args, 2).intValue());
                    break;
                case 5:
                    result = Geocoder.isPresent();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown index " + index);
            }
        } catch (IOException e) {
            // Wrapped because onMessage declares no checked exceptions; throwing skips the reply
            // below.
            throw new UncheckedIOException(e);
        }
        reply.z(Collections.singletonList(result));
    }

    private static Geocoder geocoder(List<?> args) {
        return (Geocoder) args.get(0);
    }

    private static Number number(List<?> args, int i) {
        return (Number) args.get(i);
    }
}

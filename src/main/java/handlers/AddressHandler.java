/*
 * Answers one Address property query per message; the Address arrives through the codec as a
 * registered instance, and index chooses the property.
 */
package handlers;

import android.location.Address;
import java.util.Collections;
import java.util.List;
import plugin.camera.PluginHolder;

/** Serves one Address channel: calls the getter index selects on the Address args[0]. */
public final class AddressHandler implements oa.MessageHandler {
    public final PluginHolder holder;
    public final int index;

    public AddressHandler(PluginHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, oa.c_2 reply) {
        List<?> args = (List<?>) message;
        Address address = (Address) args.get(0);
        // These indices must match the indices the channels were set up with; an unknown index
        // throws before any reply.
        Object result = switch (index) {
            // args[1] is the line number; Dart integers arrive as Number, so intValue narrows it,
            // and a negative index makes getAddressLine throw.
            case 0 -> address.getAddressLine(((Number) args.get(1)).intValue());
            case 1 -> address.hasLongitude();
            case 2 -> address.getAdminArea();
            case 3 -> address.getCountryCode();
            case 4 -> address.getCountryName();
            case 5 -> address.getFeatureName();
            case 6 -> address.getLatitude();
            case 7 -> address.getLocale();
            case 8 -> address.getLocality();
            case 9 -> address.getLongitude();
            // Widened to long so Dart gets a 64-bit integer; it is -1 when the address has no
            // lines.
            case 10 -> (long) address.getMaxAddressLineIndex();
            case 11 -> address.getPhone();
            case 12 -> address.getPostalCode();
            case 13 -> address.getPremises();
            case 14 -> address.getSubAdminArea();
            case 15 -> address.getSubLocality();
            case 16 -> address.getSubThoroughfare();
            case 17 -> address.getThoroughfare();
            case 18 -> address.getUrl();
            case 19 -> address.hasLatitude();
            default -> throw new IllegalArgumentException("Unknown index " + index);
        };
        // A null property still replies [null], a one-item list, so Dart reads it as a success
        // with a null value.
        reply.z(Collections.singletonList(result));
    }
}

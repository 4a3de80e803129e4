/*
 * Serves the two listener-based geocoding channels by throwing an unsupported error.
 */
package callbacks;

import errors.ChannelError;

/** Answers the Geocoder listener calls below Android API 33 with an error. */
public final class IndexedHandler implements oa.MessageHandler {
    public final int index;

    public IndexedHandler(int index) {
        this.index = index;
    }

    @Override
    public void onMessage(Object message, oa.c_2 reply) {
        // Index 12 maps to getFromLocation and 13 to getFromLocationName; any other index throws
        // IllegalArgumentException.
        String call = index == 12 ? "getFromLocation" : index == 13 ? "getFromLocationName" : null;
        if (call == null) throw new IllegalArgumentException("Unknown index " + index);
        // ChannelError.wrap turns this into the code "unsupported", the message and null details.
        throw new ChannelError("unsupported", "Geocoder." + call + " with a GeocodeListener requires Android API 33", null);
    }
}

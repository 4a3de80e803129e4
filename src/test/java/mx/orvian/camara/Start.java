/*
 * Drives a Robolectric test from standard input. Each line names a channel and may carry a JSON
 * message. The message is turned into channel values and passed to the channel through a Dart
 * object, and the reply plus every message sent during the call is printed. Instances travel as
 * {"ref": N} and are resolved and printed through the registry picked from the channel name. One
 * reserved name seeds Robolectric's geocoder instead of calling a channel. main runs the test
 * through JUnitCore and turns its result into the process exit status.
 */
package mx.orvian.camara;

import android.location.Address;
import android.location.Geocoder;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowGeocoder;
import ta.Registry;

/** The start command: runs MainActivity under Robolectric and plays the Dart side from standard input. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // Exit status is 0 only when every test in Start passed; JUnitCore honours @RunWith, so
        // play runs inside Robolectric.
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Dart dart = new Dart();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until end of input. Lines are trimmed first, so whitespace-only lines are skipped
        // as well.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // The channel is everything before the first space and the rest is one JSON value. For
            // example, "a.camera_android_camerax.b [1]" gives that channel and the list [1]. A
            // line with no space is a channel with a null message.
            int space = line.indexOf(' ');
            String channel = space < 0 ? line : line.substring(0, space);
            // The registry is chosen before parsing so that {"ref": N} in the message can be
            // resolved. For a channel matching neither pattern the registry is null, and a ref
            // object would reach registry.getInstance on null.
            Registry registry = registryFor(dart, channel);
            Object message = space < 0 ? null : fromJson(new JSONTokener(line.substring(space + 1)).nextValue(), registry);
            // Seeding returns before any call, so it prints no reply line and leaves dart.sent as
            // it was.
            if (channel.equals(GEOCODER_RESULTS)) {
                seed((List<?>) message);
                continue;
            }
            // The reply is printed with instances known to this channel's registry shown as refs.
            Object reply = dart.call(dart.codecFor(channel), channel, message);
            System.out.println("reply " + channel + " " + show(reply, registry));
            // Each sent entry is a channel and message pair, printed with the registry of its own
            // channel. The list is cleared so the next input line prints only what its own call
            // sent.
            for (Object[] sent : dart.sent) {
                System.out.println("sent " + sent[0] + " " + show(sent[1], registryFor(dart, (String) sent[0])));
            }
            dart.sent.clear();
        }
    }

    /** Not a channel: gives a geocoder the results Robolectric's geocoder answers, [geocoder, [[line, latitude, longitude]...], error or null]. */
    static final String GEOCODER_RESULTS = "robolectric.geocoding_android.Geocoder.results";

    private static void seed(List<?> args) {
        ShadowGeocoder geocoder = Shadows.shadowOf((Geocoder) args.get(0));
        List<Address> addresses = new ArrayList<>();
        for (Object item : (List<?>) args.get(1)) {
            List<?> fields = (List<?>) item;
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, (String) fields.get(0));
            address.setLatitude(((Number) fields.get(1)).doubleValue());
            address.setLongitude(((Number) fields.get(2)).doubleValue());
            addresses.add(address);
        }
        geocoder.setFromLocation(addresses);
        if (args.get(2) != null) geocoder.setErrorMessage((String) args.get(2));
    }

    /**
     * Matched by substring, with geocoding checked first; any other channel gets no registry and
     * no ref translation.
     */
    private static Registry registryFor(Dart dart, String channel) {
        if (channel.contains(".geocoding_android.")) return dart.app.geocoding.registry;
        if (channel.contains(".camera_android_camerax.")) return dart.app.camerax.registry;
        return null;
    }

    /** JSON to channel values; {"ref": N} is the instance with identifier N. */
    private static Object fromJson(Object json, Registry registry) throws Exception {
        // Arrays are converted element by element into an ArrayList, with nested values converted
        // recursively.
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).get(i), registry));
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // Only an object whose single key is "ref" is a reference; {"ref": 1, "x": 2} stays an
            // ordinary map.
            if (object.length() == 1 && object.has("ref")) return registry.getInstance(object.getLong("ref"));
            // LinkedHashMap keeps the order in which keys() yields the keys.
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key), registry));
            }
            return map;
        }
        // JSONObject.NULL becomes Java null; strings, numbers and booleans pass through as
        // org.json parsed them.
        return json == JSONObject.NULL ? null : json;
    }

    /**
     * Mirrors fromJson for output. Lists and maps are bracketed recursively, with map keys
     * formatted too, so string keys get quoted. Strings are JSON-quoted, registered instances
     * print as {"ref": N}, and anything else uses String.valueOf.
     */
    private static String show(Object value, Registry registry) {
        if (value instanceof List) {
            List<String> items = new ArrayList<>();
            for (Object item : (List<?>) value) items.add(show(item, registry));
            return "[" + String.join(", ", items) + "]";
        }
        if (value instanceof Map) {
            List<String> items = new ArrayList<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) items.add(show(entry.getKey(), registry) + ": " + show(entry.getValue(), registry));
            return "{" + String.join(", ", items) + "}";
        }
        if (value instanceof String) return JSONObject.quote((String) value);
        // The registry is consulted only when both it and the value are non-null, so a null value
        // prints as "null".
        Long identifier = registry == null || value == null ? null : registry.getIdentifier(value);
        return identifier != null ? "{\"ref\": " + identifier + "}" : String.valueOf(value);
    }
}

/*
 * Robolectric tests for the geocoding pigeon channels. Each call encodes its arguments with the
 * plugin's codec, dispatches them on the app's engine and reads the reply list, while messages the
 * app sends back to Dart land in d.sent. Geocoders, listeners and locales are created by
 * identifier through pigeon_defaultConstructor calls and then fetched from the registry, and
 * returned addresses gain identifiers there. Further tests cover the API 33 guard on listener
 * calls, the Address and Locale getters, error replies, unbinding, and the registry's cleanup of
 * released instances.
 */
package geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import java.time.Duration;
import app.vsync.DispatchRunnable;
import geocoding.pigeon.AddressSetUp;
import geocoding.pigeon.GeocoderSetUp;
import geocoding.pigeon.LocaleSetUp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import mx.orvian.camara.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.util.ReflectionHelpers;
import plugin.camera.GeocodeCallback;
import plugin.camera.PluginHolder;
import ta.Registry;

@RunWith(RobolectricTestRunner.class)
public class GeocodingChannelsTest {
    final Dart d = new Dart();
    final Registry reg = d.app.geocoding.registry;
    final Address a = new Address(Locale.US);

    Object call(String channel, Object... args) {
        return d.call(d.app.geocoding.getCodec(), "dev.flutter.pigeon.geocoding_android." + channel, Arrays.asList(args));
    }

    /**
     * A successful pigeon reply wraps its result in a one-item list.
     */
    static List<?> ok(Object x) {
        return Collections.singletonList(x);
    }

    /**
     * Creates geocoder 7 through Dart's constructor channel and makes its shadow return address a
     * from location lookups.
     */
    Geocoder geocoder() {
        assertEquals(ok(null), call("Geocoder.pigeon_defaultConstructor", 7L, Locale.US));
        Geocoder g = (Geocoder) reg.getInstance(7);
        shadowOf(g).setFromLocation(List.of(a));
        return g;
    }

    GeocodeCallback listener() {
        assertEquals(ok(null), call("GeocodeListener.pigeon_defaultConstructor", 9L));
        return (GeocodeCallback) reg.getInstance(9);
    }

    /**
     * Checks only the latest message sent to Dart, comparing its channel and its decoded payload.
     */
    void assertSent(String channel, Object message) {
        Object[] last = d.sent.get(d.sent.size() - 1);
        assertEquals("dev.flutter.pigeon.geocoding_android." + channel, last[0]);
        assertEquals(message, last[1]);
    }

    @Test
    public void geocoderAnswersAddressesAsInstances() {
        assertEquals(ok(true), call("Geocoder.isPresent"));
        // Flipped after the first call, so the same channel answers true and then false.
        ShadowGeocoder.setIsPresent(false);
        assertEquals(ok(false), call("Geocoder.isPresent"));
        Geocoder g = geocoder();
        assertEquals(ok(List.of(a)), call("Geocoder.getFromLocationPreAndroidApi33", g, 19.4, -99.1, 5));
        // The address returned by the geocoder is now known to the registry, so Dart can refer to
        // it by identifier.
        assertTrue(reg.getIdentifier(a) != null);
        // Robolectric's geocoder serves no synchronous name search: a null name is the checked error.
        assertEquals("IllegalArgumentException", ((List<?>) call("Geocoder.getFromLocationNamePreAndroidApi33", g, null, 5)).get(0));
    }

    @Test
    public void listenerCallsAnswerAtOnceAndResultsGoToDart() {
        Geocoder g = geocoder();
        GeocodeCallback cb = listener();
        // Listener calls reply empty at once; their results and errors then reach Dart as
        // onGeocode and onError messages that carry the listener.
        assertEquals(ok(null), call("Geocoder.getFromLocation", g, 19.4, -99.1, 5, cb));
        assertSent("GeocodeListener.onGeocode", List.of(cb, List.of(a)));
        shadowOf(g).setErrorMessage("Service not Available");
        assertEquals(ok(null), call("Geocoder.getFromLocationName", g, "Zocalo", 5, cb));
        assertSent("GeocodeListener.onError", List.of(cb, "Service not Available"));
    }

    @Test
    public void ignoredCallsToDartSendNothing() {
        Geocoder g = geocoder();
        GeocodeCallback cb = listener();
        // With ignoreCallsToDart set, neither the result nor the error of a listener call is sent.
        d.app.geocoding.ignoreCallsToDart = true;
        call("Geocoder.getFromLocation", g, 19.4, -99.1, 5, cb);
        shadowOf(g).setErrorMessage("x");
        call("Geocoder.getFromLocation", g, 19.4, -99.1, 5, cb);
        assertTrue(d.sent.isEmpty());
    }

    @Test
    public void belowApi33ListenerCallsAnswerAnError() {
        // SDK_INT is lowered only while the geocoder channels are set up again, and they keep
        // answering as set up under 32 after it returns to 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        GeocoderSetUp.setUp(d.app.engine, new PluginHolder(d.app.geocoding));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        Geocoder g = geocoder();
        GeocodeCallback cb = listener();
        // Error replies hold a code, a message and details: here unsupported with null details.
        // The pre-33 method still works.
        assertEquals(Arrays.asList("unsupported", "Geocoder.getFromLocation with a GeocodeListener requires Android API 33", null),
                call("Geocoder.getFromLocation", g, 1.0, 2.0, 1, cb));
        assertEquals("Geocoder.getFromLocationName with a GeocodeListener requires Android API 33",
                ((List<?>) call("Geocoder.getFromLocationName", g, "x", 1, cb)).get(1));
        assertEquals(ok(List.of(a)), call("Geocoder.getFromLocationPreAndroidApi33", g, 1.0, 2.0, 1));
    }

    @Test
    public void addressChannelsCallTheirGetter() throws Exception {
        // Sets each string field to its own name by reflection and reads it back over the matching
        // channel. The channel names spell Thoroughfare as Thouroughfare, hence the replace.
        for (String n : "AdminArea CountryCode CountryName FeatureName Locality Phone PostalCode Premises SubAdminArea SubLocality SubThoroughfare Thoroughfare Url".split(" ")) {
            Address.class.getMethod("set" + n, String.class).invoke(a, n);
            assertEquals(ok(n), call("Address.get" + n.replace("Thoro", "Thouro"), a));
        }
        assertEquals(ok(false), call("Address.hasLatitude", a));
        a.setAddressLine(0, "Plaza 1");
        a.setLatitude(19.4);
        a.setLongitude(-99.1);
        assertEquals(ok("Plaza 1"), call("Address.getAddressLine", a, 0));
        // A single address line at index 0 gives a max index of 0, sent as a long.
        assertEquals(ok(0L), call("Address.getMaxAddressLineIndex", a));
        assertEquals(ok(19.4), call("Address.getLatitude", a));
        assertEquals(ok(-99.1), call("Address.getLongitude", a));
        assertEquals(ok(true), call("Address.hasLatitude", a));
        assertEquals(ok(true), call("Address.hasLongitude", a));
        assertEquals(ok(Locale.US), call("Address.getLocale", a));
    }

    @Test
    public void throwingHandlersAnswerTheError() {
        // Reading latitude before it is set answers IllegalStateException with null message and
        // details; a negative address line index answers IllegalArgumentException.
        assertEquals(Arrays.asList("IllegalStateException", null, null), call("Address.getLatitude", a));
        assertEquals("IllegalArgumentException", ((List<?>) call("Address.getAddressLine", a, -1)).get(0));
    }

    @Test
    public void localeChannels() {
        assertEquals(ok(null), call("Locale.pigeon_defaultConstructor", 11L, "es", "MX", "POSIX"));
        Locale l = (Locale) reg.getInstance(11);
        // The expected ISO3 codes follow from es and MX, and the script is empty.
        assertEquals(new Locale("es", "MX", "POSIX"), l);
        String[] expected = {"Country", "MX", "ISO3Country", "MEX", "ISO3Language", "spa", "Language", "es", "Script", "", "Variant", "POSIX"};
        for (int i = 0; i < expected.length; i += 2) assertEquals(ok(expected[i + 1]), call("Locale.get" + expected[i], l));
    }

    @Test
    public void setUpWithoutHolderUnbinds() {
        // A null holder removes the handlers, so these calls get no reply.
        AddressSetUp.setUp(d.app.engine, null);
        GeocoderSetUp.setUp(d.app.engine, null);
        LocaleSetUp.setUp(d.app.engine, null);
        assertNull(call("Address.getUrl", a));
        assertNull(call("Geocoder.isPresent"));
        assertNull(call("Locale.getCountry", Locale.US));
    }

    @Test
    public void cleanupSendsClearedIdentifiersUntilReleased() {
        // Cancels the scheduled cleanup so the test can run it by hand through DispatchRunnable
        // kind 20.
        reg.handler.removeCallbacks(reg.cleanupRunnable);
        reg.addDartCreatedInstance(new Object(), 5);
        // Dropping the strong reference leaves only the weak one, and enqueueing it mimics
        // collection.
        assertEquals(ok(null), call("PigeonInternalInstanceManager.removeStrongReference", 5L));
        assertTrue(reg.strongInstances.isEmpty());
        reg.weakInstances.get(5L).enqueue();
        // The cleanup pass sends the released identifier to Dart, clears both maps and schedules
        // another pass.
        new DispatchRunnable(20, reg).run();
        assertSent("PigeonInternalInstanceManager.removeStrongReference", List.of(5L));
        assertTrue(reg.identifiers.isEmpty() && reg.weakInstances.isEmpty());
        assertNotEquals(Duration.ZERO, shadowOf(reg.handler.getLooper()).getNextScheduledTaskTime());
        // After kind 3 runs on the registry, a later release is neither sent nor forgotten, and no
        // further pass is scheduled.
        new DispatchRunnable(3, reg).run();
        reg.addDartCreatedInstance(new Object(), 6);
        reg.weakInstances.get(6L).enqueue();
        new DispatchRunnable(20, reg).run();
        assertEquals(1, d.sent.size());
        assertEquals(1, reg.identifiers.size());
        assertEquals(Duration.ZERO, shadowOf(reg.handler.getLooper()).getNextScheduledTaskTime());
    }
}

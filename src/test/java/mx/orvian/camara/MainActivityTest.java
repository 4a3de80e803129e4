/*
 * Robolectric tests of MainActivity's method channel and lifecycle, sending [method, argument]
 * lists with the standard codec through the Dart helper. They check the device description, that
 * destroying the activity unbinds both pigeon plugins and stops the geocoding registry, how
 * volumenActivo sets the r flag, and that an unknown method gets no reply.
 */
package mx.orvian.camara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import messaging.StandardCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Dart dart = new Dart();

    private Object call(String method, Object argument) {
        return dart.call(new StandardCodec(), MainActivity.CHANNEL, Arrays.asList(method, argument));
    }

    @Test
    public void equipoAnswersTheDevice() {
        ShadowBuild.setManufacturer("Orvian");
        ShadowBuild.setModel("C1");
        // The reply is a one-item list holding a map of manufacturer and model under marca and
        // modelo.
        assertEquals(Collections.singletonList(Map.of("marca", "Orvian", "modelo", "C1")), call("equipo", null));
    }

    @Test
    public void destroyDetachesThePlugins() {
        String geocoder = "dev.flutter.pigeon.geocoding_android.Geocoder.pigeon_defaultConstructor";
        String zoom = "dev.flutter.pigeon.camera_android_camerax.CameraControl.setZoomRatio";
        dart.controller.destroy();
        // After destroy, calls on both plugins' channels return null, meaning no handler answered.
        assertNull(dart.call(dart.codecFor(geocoder), geocoder, Arrays.asList(7L, null)));
        assertNull(dart.call(dart.codecFor(zoom), zoom, Arrays.asList(dart.app.camerax.registry.getInstance(0), 2.0)));
        assertTrue(dart.app.geocoding.registry.stopped);
    }

    @Test
    public void volumenActivoTurnsOffOnlyForFalse() {
        // Only a false argument clears r: true sets it, and null or a non-boolean leave it set.
        assertEquals(Collections.singletonList(null), call("volumenActivo", false));
        assertFalse(dart.app.r);
        call("volumenActivo", true);
        assertTrue(dart.app.r);
        call("volumenActivo", false);
        call("volumenActivo", null);
        assertTrue(dart.app.r);
        call("volumenActivo", false);
        call("volumenActivo", "no");
        assertTrue(dart.app.r);
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        assertNull(call("foo", null));
    }
}

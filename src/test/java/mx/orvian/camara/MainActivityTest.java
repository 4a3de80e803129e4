package mx.orvian.camara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import messaging.StandardCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Dart dart = new Dart();

    private Object call(String method, Object argument) {
        return dart.call(new StandardCodec(), MainActivity.CHANNEL, Arrays.asList(method, argument));
    }

    @Test
    public void equipoAnswersTheDevice() {
        assertEquals(Collections.singletonList(Map.of("marca", Build.MANUFACTURER, "modelo", Build.MODEL)), call("equipo", null));
    }

    @Test
    public void volumenActivoTurnsOffOnlyForFalse() {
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

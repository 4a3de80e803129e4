/*
 * Wires the engine messenger of this activity: an app method channel whose calls go to a
 * CallbackAdapter, the geocoding channels for Geocoder, Address, Locale and listener construction,
 * and the camerax CameraControl and CameraInfo channels with FocusMeteringAction construction. A
 * Camera created here has its control and info registered at the fixed identifiers 0 and 1, so
 * Dart can address them without constructing them. onDestroy calls each setUp again with null,
 * then runs a DispatchRunnable of kind 3 over the geocoding registry.
 */
package mx.orvian.camara;

import android.app.Activity;
import android.os.Bundle;
import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;
import api.ApiRegistrar;
import app.bridge.CallbackAdapter;
import app.vsync.DispatchRunnable;
import camerax.ProxyApi;
import camerax.ProxyApiRegistrar;
import engine.EngineMessenger;
import geocoding.pigeon.AddressSetUp;
import geocoding.pigeon.GeocoderSetUp;
import geocoding.pigeon.LocaleSetUp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import messaging.Codec;
import messaging.MessageChannel;
import messaging.StandardCodec;
import platform.compat.CameraControlSetup;
import platform.compat.CameraInfoSetup;
import plugin.camera.GeocodeCallback;
import plugin.camera.PluginHolder;
import ta.Registry;

/** Starts the engine and binds the app's method channel and both plugins on its messenger. */
public class MainActivity extends Activity {
    public static final String CHANNEL = "mx.orvian.camara/app";
    /**
     * These are the identifiers the camera's control and info are registered under; Dart has to
     * use the same numbers.
     */
    public static final long CAMERA_CONTROL = 0, CAMERA_INFO = 1;

    public boolean r;
    public EngineMessenger engine;
    public ApiRegistrar geocoding;
    public ProxyApiRegistrar camerax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new EngineMessenger();
        // Created once and shared by every call on the app channel.
        CallbackAdapter handler = new CallbackAdapter(0, this);
        // A method call arrives as [method, argument]; its reply is [result], [code, message, details], or null when not implemented.
        new MessageChannel(engine, CHANNEL, new StandardCodec(), 0).setMessageHandler((message, reply) -> {
            // A message that is not a list of at least two items fails here with an exception, and
            // no reply is sent.
            List<?> call = (List<?>) message;
            // b replies [result], c replies null and d replies the three-item error, matching the
            // reply shapes above.
            handler.g(new na.p_2() {
                @Override public void b(Object result) { reply.z(Collections.singletonList(result)); }
                @Override public void c() { reply.z(null); }
                @Override public void d(String code, String text, Object details) { reply.z(Arrays.asList(code, text, details)); }
            }, new na.z_2((String) call.get(0), call.get(1)));
        });

        // Built before any geocoding channel, because the holder, the setups and the listener
        // constructor use its codec and registry.
        geocoding = new ApiRegistrar(engine, this);
        PluginHolder holder = new PluginHolder(geocoding);
        // All three setups share one holder, so their handlers reach the same registrar.
        GeocoderSetUp.setUp(engine, holder);
        AddressSetUp.setUp(engine, holder);
        LocaleSetUp.setUp(engine, holder);
        // Uses the geocoding codec, so the arguments decode against the same registry the new
        // listener is added to.
        bindConstructor("dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor",
                geocoding.getCodec(), geocoding.registry, args -> new GeocodeCallback(holder));

        camerax = new ProxyApiRegistrar(engine);
        ProxyApi api = new ProxyApi(camerax);
        CameraControlSetup.setUp(engine, api);
        CameraInfoSetup.setUp(engine, api);
        // The Camera is created here, not by Dart; its control and info are entered as
        // Dart-created so the camerax channels can decode them by identifier.
        Camera camera = new Camera();
        camerax.registry.addDartCreatedInstance(camera.getCameraControl(), CAMERA_CONTROL);
        camerax.registry.addDartCreatedInstance(camera.getCameraInfo(), CAMERA_INFO);
        // args[1] and args[2] are the two floats for the FocusMeteringAction; for example, [5,
        // 0.5, 0.5] registers a new action under 5.
        bindConstructor("dev.flutter.pigeon.camera_android_camerax.FocusMeteringAction.pigeon_defaultConstructor",
                camerax.getCodec(), camerax.registry,
                args -> new FocusMeteringAction(((Number) args.get(1)).floatValue(), ((Number) args.get(2)).floatValue()));
    }

    @Override
    protected void onDestroy() {
        // Each setUp bound in onCreate is called again, with null in place of its holder or api.
        GeocoderSetUp.setUp(engine, null);
        AddressSetUp.setUp(engine, null);
        LocaleSetUp.setUp(engine, null);
        CameraControlSetup.setUp(engine, null);
        CameraInfoSetup.setUp(engine, null);
        // Only the geocoding registry is passed; the camerax registry is not.
        new DispatchRunnable(3, geocoding.registry).run();
        super.onDestroy();
    }

    /** Binds a constructor channel: [identifier, arguments...] adds the new instance under identifier. */
    private void bindConstructor(String channel, Codec codec, Registry registry, Function<List<?>, Object> create) {
        new MessageChannel(engine, channel, codec, 0).setMessageHandler((message, reply) -> {
            List<?> args = (List<?>) message;
            // create runs before the add; if it throws, nothing is registered and no reply is
            // sent.
            registry.addDartCreatedInstance(create.apply(args), ((Number) args.get(0)).longValue());
            // A successful construction replies [null].
            reply.z(Collections.singletonList(null));
        });
    }
}

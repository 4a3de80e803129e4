package mx.orvian.camara;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import messaging.Codec;
import messaging.StandardCodec;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Dart side of the started app: sends on its channels and records what the app sends back. */
public class Dart {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity app = controller.get();
    /** What the app sent to Dart: {channel, decoded message}; each was answered [], as Dart answers a void call. */
    public final List<Object[]> sent = new ArrayList<>();

    public Dart() {
        app.engine.dart = (channel, message, reply) -> {
            Codec codec = codecFor(channel);
            sent.add(new Object[] {channel, codec.decodeMessage(message)});
            reply.reply(codec.encodeMessage(Collections.emptyList()));
        };
    }

    /** The codec of the plugin that owns channel. */
    public Codec codecFor(String channel) {
        if (channel.contains(".geocoding_android.")) return app.geocoding.getCodec();
        if (channel.contains(".camera_android_camerax.")) return app.camerax.getCodec();
        return new StandardCodec();
    }

    /** Sends message on channel, runs what the app posted meanwhile, and answers the decoded reply. */
    public Object call(Codec codec, String channel, Object message) {
        Object[] answer = new Object[1];
        app.engine.dispatch(channel, codec.encodeMessage(message), bytes -> answer[0] = codec.decodeMessage(bytes));
        ShadowLooper.idleMainLooper();
        return answer[0];
    }
}

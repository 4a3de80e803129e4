package api;

import android.content.Context;
import codecs.PigeonCodec;
import java.util.Collections;
import java.util.List;
import ta.Registry;
import w.ApiHolder;
import z5.InstanceManagerApi;

/** The geocoding plugin's registrar: its messenger, context, instance manager and codec. */
public class ApiRegistrar {
    public final messaging.Messenger messenger;
    public final Context context;
    public boolean ignoreCallsToDart;
    public final Registry registry;
    private PigeonCodec codec;

    public ApiRegistrar(messaging.Messenger messenger, Context context) {
        this.messenger = messenger;
        this.context = context;
        ApiHolder holder = new ApiHolder();
        holder.api = new InstanceManagerApi(messenger);
        registry = new Registry(holder);
        registry.handler.postDelayed(registry.cleanupRunnable, registry.cleanupInterval);
        // Once Dart drops an instance, the host holds it only weakly, so the cleanup pass can see it go.
        new messaging.MessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference", getCodec(), 0)
                .setMessageHandler((message, reply) -> {
                    registry.strongInstances.remove(((Number) ((List<?>) message).get(0)).longValue());
                    reply.z(Collections.singletonList(null));
                });
    }

    /** The one codec of this registrar, writing plugin instances as their identifiers. */
    public PigeonCodec getCodec() {
        if (codec == null) codec = new PigeonCodec(0, this);
        return codec;
    }
}

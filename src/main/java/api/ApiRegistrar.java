package api;

import android.content.Context;
import codecs.PigeonCodec;
import ta.Registry;
import w.ApiHolder;
import z5.InstanceManagerApi;

/** The geocoding plugin's registrar: its messenger, context, instance manager and codec. */
public class ApiRegistrar {
    public final oa.g_2 messenger;
    public final Context context;
    public boolean ignoreCallsToDart;
    public final Registry registry;
    private PigeonCodec codec;

    public ApiRegistrar(oa.g_2 messenger, Context context) {
        this.messenger = messenger;
        this.context = context;
        ApiHolder holder = new ApiHolder();
        holder.api = new InstanceManagerApi(messenger);
        registry = new Registry(holder);
        registry.handler.postDelayed(registry.cleanupRunnable, registry.cleanupInterval);
    }

    /** The one codec of this registrar, writing plugin instances as their identifiers. */
    public PigeonCodec getCodec() {
        if (codec == null) codec = new PigeonCodec(0, this);
        return codec;
    }
}

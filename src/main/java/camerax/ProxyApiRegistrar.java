package camerax;

/** The camerax plugin's messenger, instance manager and codec. */
public class ProxyApiRegistrar {
    public final messaging.Messenger messenger;
    public final ta.Registry registry = new ta.Registry(null);
    private ApiCodec codec;

    public ProxyApiRegistrar(messaging.Messenger messenger) {
        this.messenger = messenger;
    }

    /** The one codec of every camerax channel, bound to this registrar. */
    public messaging.Codec getCodec() {
        if (codec == null) codec = new ApiCodec(1, this);
        return codec;
    }
}

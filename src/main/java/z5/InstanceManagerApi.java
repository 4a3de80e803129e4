package z5;

import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.StandardCodec;

/** The Dart side of the geocoding instance manager: its messenger and (shared) plain codec. */
public class InstanceManagerApi {
    public static final Lazy<StandardCodec> codec = LazyKt.lazy(StandardCodec::new);
    public final messaging.Messenger messenger;

    public InstanceManagerApi(messaging.Messenger messenger) {
        this.messenger = messenger;
    }
}

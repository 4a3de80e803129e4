// Stand-in for the Flutter engine's binary reply.
package messaging;

import java.nio.ByteBuffer;

public interface ReplyCallback {
    void reply(ByteBuffer reply);
}

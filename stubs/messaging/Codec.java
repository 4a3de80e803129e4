// Stand-in for the Flutter channel library's message codec.
package messaging;

import java.nio.ByteBuffer;

public interface Codec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}

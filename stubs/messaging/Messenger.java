// Stand-in for the Flutter engine's binary messenger interface: byte messages on named channels.
package messaging;

import java.nio.ByteBuffer;

public interface Messenger {
    /** Binds handler to topic; null unbinds. */
    void publish(String topic, MessageHandler handler);

    /** Sends message to the other side of topic, without waiting for a reply. */
    void send(String topic, ByteBuffer message);

    void sendWithCallback(String topic, ByteBuffer message, ReplyCallback callback);

    void publishWithCallback(String topic, MessageHandler handler, scheduling.TaskHandle queue);

    scheduling.TaskHandle subscribe(QueueOptions options);
}

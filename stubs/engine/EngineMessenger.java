// Stand-in for the Flutter engine: one in-process messenger, native handlers by channel name, and a Dart-side listener.
package engine;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import messaging.MessageHandler;
import messaging.QueueOptions;
import messaging.ReplyCallback;
import scheduling.TaskHandle;

public class EngineMessenger implements messaging.Messenger {
    /** The Dart side, which gets what the app sends; the start command or a test supplies it. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, ReplyCallback reply);
    }

    private final Map<String, MessageHandler> handlers = new HashMap<>();
    public DartSide dart;

    @Override
    public void publish(String topic, MessageHandler handler) {
        publishWithCallback(topic, handler, null);
    }

    @Override
    public void send(String topic, ByteBuffer message) {
        sendWithCallback(topic, message, null);
    }

    @Override
    public void sendWithCallback(String topic, ByteBuffer message, ReplyCallback callback) {
        ReplyCallback reply = callback == null ? bytes -> { } : callback;
        if (dart == null) reply.reply(null);
        else dart.onMessage(topic, message, reply);
    }

    @Override
    public void publishWithCallback(String topic, MessageHandler handler, TaskHandle queue) {
        if (handler == null) handlers.remove(topic);
        else handlers.put(topic, handler);
    }

    @Override
    public TaskHandle subscribe(QueueOptions options) {
        return new TaskHandle(0);
    }

    /** Delivers a message from the Dart side to the handler bound to channel; none answers null. */
    public void dispatch(String channel, ByteBuffer message, ReplyCallback reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) reply.reply(null);
        else handler.onMessage(message, reply);
    }
}

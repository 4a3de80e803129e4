// Stand-in for the Flutter channel library's basic message channel: decoded messages on a named channel.
package messaging;

public class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;

    public MessageChannel(Messenger messenger, String name, Codec codec, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Binds handler to this channel's name; null unbinds. A handler that throws still answers. */
    public void setMessageHandler(oa.MessageHandler handler) {
        messenger.publish(name, handler == null ? null : (bytes, reply) -> {
            oa.c_2 answer = value -> reply.reply(codec.encodeMessage(value));
            try {
                handler.onMessage(codec.decodeMessage(bytes), answer);
            } catch (Throwable e) {
                answer.z(errors.ChannelError.wrap(e));
            }
        });
    }

    public void send(Object message, oa.c_2 reply) {
        messenger.sendWithCallback(name, codec.encodeMessage(message),
                reply == null ? null : bytes -> reply.z(codec.decodeMessage(bytes)));
    }
}

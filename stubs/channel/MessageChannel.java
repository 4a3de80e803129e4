// Stand-in for the Flutter channel library's message channel, under the geocode callback's name.
package channel;

public class MessageChannel extends messaging.MessageChannel {
    public MessageChannel(Messenger messenger, String name, Codec codec, int kind) {
        super(messenger, name, codec, kind);
    }
}

// Stand-in for the Flutter channel library's message channel, under the instance manager's name.
package oa;

public class MessageChannel extends messaging.MessageChannel {
    public MessageChannel(g_2 messenger, String name, MessageCodec codec, int kind) {
        super(messenger, name, codec, kind);
    }
}

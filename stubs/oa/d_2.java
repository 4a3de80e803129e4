// Stand-in for the Flutter channel library's message channel, under the geocoding plugin's name.
package oa;

public class d_2 extends messaging.MessageChannel {
    public d_2(g_2 messenger, String name, m_2 codec, int kind) {
        super(messenger, name, codec, kind);
    }

    public void x(MessageHandler handler) {
        setMessageHandler(handler);
    }
}

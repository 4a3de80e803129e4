// Stand-in for the Flutter channel library's decoded message handler: must answer through reply once.
package oa;

public interface MessageHandler {
    void onMessage(Object message, c_2 reply);
}

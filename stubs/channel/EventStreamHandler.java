// Stand-in for the Flutter event channel's stream handler.
package channel;

public interface EventStreamHandler {
    void onListen(Object arguments, EventSinkHandle sink);

    void onCancel();
}

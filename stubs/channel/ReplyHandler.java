// Stand-in for the Flutter method channel's result.
package channel;

public interface ReplyHandler {
    void success(Object result);

    void error(String code, String message, Object details);
}

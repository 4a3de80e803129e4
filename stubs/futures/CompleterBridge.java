// Stand-in for a minified helper that settles a completer.
package futures;

public class CompleterBridge {
    public static void complete(Object value, ResultCompleter completer) {
        completer.future.complete(value);
    }

    public static void fail(Throwable error, ResultCompleter completer) {
        completer.future.completeExceptionally(error);
    }
}

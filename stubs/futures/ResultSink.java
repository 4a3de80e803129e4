// Stand-in for a future's completer (concurrent-futures).
package futures;

import java.util.concurrent.CompletableFuture;

public class ResultSink extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}

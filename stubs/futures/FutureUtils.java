// Stand-in for CameraX's future utilities.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public class FutureUtils {
    /** A view of future whose cancel leaves future itself running. */
    public static <V> CompletableFuture<V> nonCancelling(CompletableFuture<V> future) {
        return future.copy();
    }

    /** Runs callback on executor with the future's value or error once it completes. */
    public static <V> void addCallback(CompletableFuture<V> future, ResultCallback<? super V> callback, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onException(error instanceof CompletionException && error.getCause() != null ? error.getCause() : error);
            }
        }, executor);
    }
}

// Stand-in for androidx concurrent-futures' completer.
package futures;

import java.util.concurrent.CompletableFuture;

public class ResultCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
}

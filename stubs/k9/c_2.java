// Stand-in for Guava's ListenableFuture.
package k9;

import java.util.concurrent.Executor;

public interface c_2 {
    void a(Runnable listener, Executor executor);
}

// Stand-in for kotlinx.coroutines' CompletableDeferred.
package yb;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import kotlin.jvm.functions.Function1;

public class r_2 extends CompletableFuture<Object> implements f0_2, n1_2 {
    public boolean S(Object value) {
        return complete(value);
    }

    public boolean f0(Throwable t) {
        return completeExceptionally(t);
    }

    public boolean A(CancellationException e) {
        return completeExceptionally(e);
    }

    @Override public Object e() {
        return join();
    }

    // The handler gets the cause, or null on success.
    @Override public void z(Function1<Object, Object> handler) {
        whenComplete((v, t) -> handler.invoke(t));
    }
}

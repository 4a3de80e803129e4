// Stand-in for the concurrent-futures completer, which is also the future it completes.
package l1;

import java.util.concurrent.Executor;

public class i_2 extends futures.ResultSink implements k9.c_2 {
    public boolean a(Object value) {
        return set(value);
    }

    public boolean b() {
        return cancel(false);
    }

    public boolean c(Throwable t) {
        return setException(t);
    }

    @Override public void a(Runnable listener, Executor executor) {
        whenCompleteAsync((v, t) -> listener.run(), executor);
    }
}

// Stand-in for a minified Kotlin completion handler.
package db;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class a_2 implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object b;

    public a_2(int kind, Object arg) {
        this.kind = kind;
        b = arg;
    }

    // Kind 3: a finished Job completes its future's completer.
    @Override public Unit invoke(Throwable cause) {
        l1.i_2 completer = (l1.i_2) b;
        if (cause == null) {
            completer.a(null);
        } else if (cause instanceof CancellationException) {
            completer.b();
        } else {
            completer.c(cause);
        }
        return Unit.INSTANCE;
    }
}

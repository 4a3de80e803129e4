// Stand-in for minified Kotlin helpers (close, runBlocking).
package yb;

import bc.CoroutineTask;
import gb.ExecutionContext;
import java.io.Closeable;
import java.io.IOException;
import kotlinx.coroutines.BuildersKt;

public final class Closer {
    public static void close(Closeable closeable) throws IOException {
        closeable.close();
    }

    /** Runs task under ctx, blocking until it finishes. */
    public static Object run(ExecutionContext ctx, CoroutineTask task) throws InterruptedException {
        return BuildersKt.runBlocking(ctx.context, task);
    }
}

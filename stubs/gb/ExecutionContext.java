// Stand-in for Kotlin's empty coroutine context.
package gb;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ExecutionContext {
    public static final ExecutionContext INSTANCE = new ExecutionContext();
    public final CoroutineContext context = EmptyCoroutineContext.INSTANCE;
}

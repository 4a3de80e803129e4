// Stand-in for a minified Kotlin coroutine body.
package bc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import z.Controller;

public class CoroutineTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Controller controller;

    public CoroutineTask(Controller controller, Object captured, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Kind 15, the only one used: run the controller.
        controller.run();
        return Unit.INSTANCE;
    }
}

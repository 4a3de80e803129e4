// Stand-in for CameraX's take-picture callback holder.
package capture;

import java.util.concurrent.Executor;
import support.SaveCallback;

public class CallbackDispatcher {
    public final Executor executor;
    public SaveCallback callback;

    public CallbackDispatcher(Executor executor, SaveCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}

// Stand-in for CameraX's camera-pipe threads.
package pipeline;

import kotlinx.coroutines.CoroutineScope;

public class CameraThreads {
    public final CoroutineScope scope;

    public CameraThreads(CoroutineScope scope) {
        this.scope = scope;
    }
}

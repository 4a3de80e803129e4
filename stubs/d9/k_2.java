// Stand-in for a minified play-services-tasks completion source.
package d9;

import com.google.android.gms.tasks.TaskCompletionSource;

public class k_2 {
    public final Source a = new Source();

    public static class Source extends TaskCompletionSource<Object> {
        /** Completes the task successfully; false if it was already complete. */
        public boolean k() {
            return trySetResult(null);
        }
    }
}

// Stand-in for a coroutine job's cancel member (kotlinx Job.cancel).
package async;

import java.util.concurrent.CancellationException;

public interface Cancellable {
    /** Cancels the job; a null cause means the default cause. */
    void cancel(CancellationException cause);
}

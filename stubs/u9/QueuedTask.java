// Stand-in for a minified queued task.
package u9;

public class QueuedTask {
    public Runnable runnable;
}

// Stand-in for a minified serial task queue.
package t9;

import java.util.ArrayList;
import u9.QueuedTask;

public class TaskQueue {
    public final ArrayList<QueuedTask> pending = new ArrayList<>();
    public Object active;
}

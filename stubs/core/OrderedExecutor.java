// Stand-in for CameraX's sequential executor.
package core;

import android.util.Log;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class OrderedExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean running;

    public OrderedExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    /** Runs tasks one at a time, in submission order, on delegate. */
    @Override
    public void execute(Runnable task) {
        synchronized (lock) {
            tasks.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        // Unlike CameraX's SequentialExecutor, a rejection here is not handled: running stays true
        // and the task stays queued.
        delegate.execute(this::drain);
    }

    private void drain() {
        for (Runnable task = next(); task != null; task = next()) {
            try {
                task.run();
            } catch (RuntimeException e) {
                Log.e("OrderedExecutor", "Task failed.", e);
            }
        }
    }

    private Runnable next() {
        synchronized (lock) {
            Runnable task = tasks.poll();
            running = task != null;
            return task;
        }
    }
}

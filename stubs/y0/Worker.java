// Stand-in for the recorder library's worker thread.
package y0;

import android.os.Handler;

public class Worker {
    public Handler handler;

    public Worker getHandler() {
        return this;
    }

    public void post(Runnable task, Handler handler) {
        handler.post(task);
    }
}

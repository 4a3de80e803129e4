// Stand-in for the recorder library's scheduled setup task.
package b1;

import b0.Config;
import h0.Display;
import y0.RecorderSession;

public class Task implements Runnable {
    public final RecorderSession session;
    public final Config config;
    public final Display display;

    public Task(RecorderSession session, Config config, Display display, int kind) {
        this.session = session;
        this.config = config;
        this.display = display;
    }

    @Override
    public void run() {
        // Kind 18, the only one used: run the video setup again.
        session.setupVideo(config, display);
    }
}

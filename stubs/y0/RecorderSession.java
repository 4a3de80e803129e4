// Stand-in for the recorder library's recording session.
package y0;

import b0.Config;
import h0.Display;

public class RecorderSession {
    public boolean started;
    public int retryCount;
    public Config config;
    public Display display;
    public Worker worker;

    /** Sets the video up with config and display; the session has started once it has. */
    public void setupVideo(Config config, Display display) {
        started = true;
    }
}

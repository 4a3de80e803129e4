// Stand-in for a minified idle monitor.
package z2;

import app.vsync.DispatchRunnable;

public class Monitor {
    public long idleMillis;
    public DispatchRunnable callback;
}

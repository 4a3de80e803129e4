package app.vsync;

import android.os.SystemClock;

/** Frame release timing: state 3 means the first frame has been shown; lastTime in µs. */
public class FrameTiming {
    public int state;
    // The frame-release clock: the system clock, whose elapsedRealtime() gives the release times.
    public Object clock = SystemClock.class;
    public long lastTime;
}

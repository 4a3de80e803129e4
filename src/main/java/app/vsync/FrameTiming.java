package app.vsync;

/** Frame release timing: state 3 means the first frame has been shown; lastTime in µs. */
public class FrameTiming {
    public int state;
    public Object clock;
    public long lastTime;
}

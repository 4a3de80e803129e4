package app.vsync;

import android.view.Choreographer;

/** Asks the choreographer for one vsync and keeps its frame time. */
public class VsyncRequest implements Choreographer.VsyncCallback {
    public Choreographer choreographer;
    public long vsyncTimeNs;

    @Override
    public void onVsync(Choreographer.FrameData frameData) {
        vsyncTimeNs = frameData.getFrameTimeNanos();
    }
}

// Stand-in for ExoPlayer's audio track state.
package e1;

import java.util.function.IntConsumer;

public class TrackState {
    public Integer sessionId;
    public Object wrapper;
    public IntConsumer listener;
}

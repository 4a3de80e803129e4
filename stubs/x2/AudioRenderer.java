// Stand-in for ExoPlayer's audio renderer.
package x2;

import android.content.Context;
import e1.TrackState;

public class AudioRenderer {
    public TrackState track;
    public Context context;
}

// Stand-in for ExoPlayer's HLS media period.
package hls;

import source.LoadCallback;
import source.TrackGroupList;

public class StreamPeriod {
    public interface Callback extends LoadCallback<StreamPeriod> {
        void onPrepared(StreamPeriod period);
    }

    public int pendingPrepareCount;
    public SampleStreamGroup[] streamGroups;
    public TrackGroupList trackGroups;
    public Callback callback;
}

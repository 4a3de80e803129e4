// Stand-in for ExoPlayer's HLS sample stream wrapper.
package hls;

import source.TrackGroupList;

public class SampleStreamGroup {
    public boolean prepared;
    public TrackGroupList trackGroups;

    public void assertPrepared() {
        if (!prepared) throw new IllegalStateException("The group is not prepared.");
    }
}

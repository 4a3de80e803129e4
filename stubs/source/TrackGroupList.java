// Stand-in for ExoPlayer's track group array.
package source;

import media.TrackGroupInfo;

public class TrackGroupList {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo[] groups) {
        // This stub keeps the caller's array, so later writes to it show through; ExoPlayer's
        // TrackGroupArray copies the groups.
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}

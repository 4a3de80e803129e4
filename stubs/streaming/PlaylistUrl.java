// Stand-in for ExoPlayer's HLS playlist URL entry.
package streaming;

import android.net.Uri;

public class PlaylistUrl {
    public final Uri url;

    public PlaylistUrl(Uri url) {
        this.url = url;
    }
}

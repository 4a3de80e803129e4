// Stand-in for ExoPlayer's HLS media playlist bundle.
package playlists;

import android.net.Uri;

public class PlaylistBundle {
    public final Uri url;
    public boolean loadPending;
    public Uri loadedFrom;

    public PlaylistBundle(Uri url) {
        this.url = url;
    }

    /** Reloads this playlist from its own URL. */
    public void refresh(boolean allowDeferring) {
        load(url);
    }

    /** Starts a load of the playlist from uri. */
    public void load(Uri uri) {
        loadedFrom = uri;
    }
}

// Stand-in for ExoPlayer's subtitle track.
package text;

import java.util.List;

public interface CueTrack {
    int nextEventIndex(long timeUs);

    long eventTime(int index);

    int eventCount();

    List<?> cuesAt(long timeUs);
}

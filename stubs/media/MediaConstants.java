// Stand-in for ExoPlayer's constants.
package media;

import java.util.UUID;

public class MediaConstants {
    public static final UUID EMPTY_UUID = new UUID(0L, 0L);
}

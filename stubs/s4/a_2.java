// Stand-in for ExoPlayer's cues with timing.
package s4;

import java.util.List;

public class a_2 {
    public long a, b, d; // duration, start and end in µs
    public List<?> c;
}

// Stand-in for ExoPlayer's subtitle extractor output.
package s4;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<g_2> c = new ArrayList<>(); // queued samples
    public final List<g_2> e = new ArrayList<>(); // samples written to the track
    public long j = -9223372036854775807L;

    public void f(g_2 sample) {
        e.add(sample);
    }
}

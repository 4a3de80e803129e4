// Stand-in for ExoPlayer's cue encoder.
package j5;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class c_2 {
    // Encodes the cues and their duration into sample bytes.
    public static byte[] s(List<?> cues, long durationUs) {
        return (durationUs + "\n" + String.join("\n", cues.stream().map(String::valueOf).toList()))
                .getBytes(StandardCharsets.UTF_8);
    }
}

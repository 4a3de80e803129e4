// Stand-in for ExoPlayer's CeaUtil: writes caption bytes at timeUs to the outputs (time -> bytes).
package v3;

import java.util.Arrays;
import java.util.Map;

public class b_2 {
    // SEI message: a payload type byte and a size byte, then the payload.
    public static void f(long timeUs, t2.t_2 buffer, Map outputs) {
        int size = buffer.a[buffer.b + 1] & 0xff;
        buffer.b += 2;
        write(timeUs, buffer, outputs, buffer.b + size);
    }

    // Raw caption data: everything left.
    public static void g(long timeUs, t2.t_2 buffer, Map outputs) {
        write(timeUs, buffer, outputs, buffer.a.length);
    }

    private static void write(long timeUs, t2.t_2 buffer, Map outputs, int end) {
        outputs.put(timeUs, Arrays.copyOfRange(buffer.a, buffer.b, end));
        buffer.b = end;
    }
}

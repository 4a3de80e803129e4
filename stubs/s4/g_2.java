// Stand-in for ExoPlayer's subtitle sample.
package s4;

public class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long timeUs, byte[] data) {
        a = timeUs;
        b = data;
    }
}

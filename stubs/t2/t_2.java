// Stand-in for ExoPlayer's ParsableByteArray.
package t2;

public class t_2 {
    public final byte[] a;
    public int b; // read position

    public t_2(byte[] a) {
        this.a = a;
    }
}

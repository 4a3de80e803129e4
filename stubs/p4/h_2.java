// Stand-in for an ExoPlayer reader holding its caption outputs.
package p4;

public class h_2 {
    public java.util.Map L;
}

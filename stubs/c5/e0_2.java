// Stand-in for an ExoPlayer extractor holding its caption outputs.
package c5;

public class e0_2 {
    public java.util.Map c;
}

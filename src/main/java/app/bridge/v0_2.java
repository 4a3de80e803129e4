package app.bridge;

// The image-analysis pipeline's entry: c takes acquired images.
public class v0_2 {
    public Sink c;

    public interface Sink {
        void g(b0.m1_2 image);
    }
}

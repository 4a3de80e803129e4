package app.bridge;

// The image-analysis pipeline's entry: c takes acquired images.
public class ImagePipeline {
    public Sink c;

    public interface Sink {
        void g(b0.m1_2 image);
    }
}

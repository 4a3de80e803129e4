// Stand-in for CameraX's encoder MediaCodec callback.
package encoding;

public class CodecCallback {
    public final CodecEncoder encoder;
    public boolean reset;

    public CodecCallback(CodecEncoder encoder) {
        this.encoder = encoder;
    }
}

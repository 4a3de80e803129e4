// Stand-in for CameraX's encoder callback.
package encoding;

public interface EncoderCallback {
    /** config is the holder whose target is the new MediaFormat. */
    void onOutputConfigUpdate(Object config);

    void onEncodedData(EncodedData data);
}

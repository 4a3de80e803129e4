// Stand-in for CameraX's encoded data chunk.
package encoding;

public class EncodedData {
}

// Stand-in for CameraX's encoder input buffer.
package encoding;

public class BufferEntry {
}

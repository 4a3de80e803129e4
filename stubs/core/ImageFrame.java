// Stand-in for CameraX's image proxy.
package core;

public interface ImageFrame extends AutoCloseable {
}

// Stand-in for CameraX's image held by a pending future.
package usecase;

public interface ImageHandle {
    void close();
}

// Stand-in for CameraX's frame held by a pending future.
package usecase;

public interface FrameHandle {
    void close();
}

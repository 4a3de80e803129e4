// Stand-in for CameraX's video capture use case.
package usecase;

public class VideoCaptureUseCase implements CameraUseCase {
}

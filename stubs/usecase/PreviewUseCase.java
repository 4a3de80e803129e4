// Stand-in for CameraX's preview use case.
package usecase;

public class PreviewUseCase implements CameraUseCase {
}

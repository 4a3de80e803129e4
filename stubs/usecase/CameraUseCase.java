// Stand-in for CameraX's use case.
package usecase;

public interface CameraUseCase {
}

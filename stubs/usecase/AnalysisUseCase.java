// Stand-in for CameraX's analysis use case.
package usecase;

public class AnalysisUseCase implements CameraUseCase {
}

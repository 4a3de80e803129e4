// Stand-in for CameraX's use case helpers.
package util;

import usecase.CameraUseCase;
import usecase.VideoCaptureUseCase;

public class UseCaseChecks {
    public static boolean isVideoCapture(CameraUseCase useCase) {
        return useCase instanceof VideoCaptureUseCase;
    }
}

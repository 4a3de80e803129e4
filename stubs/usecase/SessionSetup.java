// Stand-in for CameraX's session configuration.
package usecase;

import feature.CameraFeature;
import java.util.List;

public class SessionSetup {
    public final List<CameraFeature> requiredFeatures;
    public final List<CameraUseCase> useCases;

    public SessionSetup(List<CameraFeature> requiredFeatures, List<CameraUseCase> useCases) {
        this.requiredFeatures = requiredFeatures;
        this.useCases = useCases;
    }
}

// Stand-in for CameraX's use-case requirement of a feature.
package resolution;

import feature.CameraFeature;

public class UseCaseRequirement {
    public final String requiredUseCases;
    public final CameraFeature feature;

    public UseCaseRequirement(String requiredUseCases, CameraFeature feature) {
        this.requiredUseCases = requiredUseCases;
        this.feature = feature;
    }
}

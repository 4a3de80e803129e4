// Stand-in for CameraX's feature group validator.
package util;

import camera.CameraDispatcher;
import checks.ConfigurationCheckException;
import core.CameraDetails;
import feature.CameraFeature;
import featuregroup.FeatureSet;
import resolution.UseCaseRequirement;
import usecase.SessionSetup;

public class FeatureGroupValidator {
    /** Throws unless every feature of the group has the use cases it needs in the session. */
    public static void validate(CameraDetails cameraInfo, SessionSetup sessionSetup, FeatureSet featureGroup)
            throws ConfigurationCheckException {
        if (sessionSetup.useCases.isEmpty()) throw new IllegalArgumentException("No use case is bound.");
        for (Object feature : featureGroup.features) {
            UseCaseRequirement r = CameraDispatcher.createFeatureGroupConfig((CameraFeature) feature, sessionSetup.useCases);
            if (r != null) throw new ConfigurationCheckException(feature + " needs " + r.requiredUseCases);
        }
    }
}
